package com.pridelia.smartqs.utils;

/**
 * 数据加载动画（刷新头部、加载底部）的全局设置
 */
public class SmartRefreshLayoutTools {

    public SmartRefreshLayoutTools() {
        // The refresh layout used here draws no header or footer, so there is no default to set.
    }
}
