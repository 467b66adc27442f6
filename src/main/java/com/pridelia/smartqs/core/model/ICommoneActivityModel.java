/*
 * Model contract for a screen that loads a comment list from a parameter map and fetches user base
 * info. Each call returns an RxJava Observable.
 */
package com.pridelia.smartqs.core.model;

import com.pridelia.smartqs.domain.CommendBean;
import com.pridelia.smartqs.http.base.BaseResponse;
import com.pridelia.smartqs.http.base.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ICommoneActivityModel {
    Observable<BaseResponse<List<CommendBean>>> commentList(Map<String, String> commentdMap);
    Observable<BaseResponse<User>> getBaseinfo();
}
