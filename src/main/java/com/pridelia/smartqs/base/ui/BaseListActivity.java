/*
 * Base for activities that show one refreshable, pageable list. Subclasses supply the
 * RecyclerView, the SmartRefreshLayout, an item layout and a loader, and the adapter class is read
 * from the subclass's generic argument and built by reflection. initBaseViews must run before
 * initBaseEvent, because it assigns refresh and creates datas and the adapter, which the listener
 * uses. Pull-to-refresh empties datas, resets page to 0 and reloads. Load-more calls loadListData
 * with page unchanged, and nothing here advances page, so the loader must do that itself.
 */
package com.pridelia.smartqs.base.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridelia.customeview.recyclerview.Divider;
import com.pridelia.smartqs.R;
import com.pridelia.smartqs.utils.QuickAdapterUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<Adapter extends BaseQuickAdapter> extends BaseActivity {
    private SmartRefreshLayout refresh;
    private RecyclerView listContent;
    protected Adapter adapter = null;
    protected List datas;
    protected int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

    }

    protected void initBaseViews() {
        refresh = getRefresh();
        listContent = getListContent();
        datas = new ArrayList<>();
        // datas is passed to the adapter constructor, and it is the same list that onRefresh later
        // clears before notifying the adapter.
        adapter = getNewInstance(getItemLayout(), datas);
        adapter.setEmptyView(QuickAdapterUtils.newInstance().getNodataView(this));
        listContent.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.bgDefaultColor)).height(3).build());
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        listContent.setAdapter(adapter);
    }

    protected abstract RecyclerView getListContent();

    protected abstract SmartRefreshLayout getRefresh();

    protected abstract int getItemLayout();

    protected abstract void loadListData();

    protected void initBaseEvent() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadListData();
            }
        });
    }

    /**
     * 通过自动类型转换来获取当前泛型类的实例
     */
    public <T> T getNewInstance(int layoutId, List list) {
        // Only the direct superclass is read. A class declared as X extends
        // BaseListActivity<MyAdapter> works, but a subclass one level deeper sees a
        // non-parameterized superclass and the ParameterizedType cast fails.
        Type superClass = getClass().getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) superClass;
        // 获取所有类型参数
        Type[] params = pt.getActualTypeArguments();
        // 第一个参数就是Adapter
        Class clazz = (Class) params[0];
        try {
            // This takes the first declared constructor, and reflection does not guarantee the
            // order of that array. It is called with (layout id, List), so the adapter's
            // constructor must accept exactly those arguments.
            Constructor constructor = clazz.getDeclaredConstructors()[0];
            return (T) constructor.newInstance(layoutId, list);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached only when construction threw one of the three caught exceptions, after its stack
        // trace has been printed.
        return null;
    }
}
