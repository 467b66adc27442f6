package com.pridelia.smartqs.event;

//接到跑腿订单事件
public class EventPickedUpMsg {
}
