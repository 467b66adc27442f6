package com.pridelia.smartqs.core.bean.commone;

/**
 * 评价标签
 */
public class GoodsBean {
}
