package com.pridelia.smartqs.core.bean.commone;

/**
 * 评价标签列表
 */
public class GoodsListBean {
}
