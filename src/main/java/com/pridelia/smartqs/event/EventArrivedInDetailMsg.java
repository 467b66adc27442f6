package com.pridelia.smartqs.event;

//订单详情里到达事件
public class EventArrivedInDetailMsg {
}
