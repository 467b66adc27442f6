package com.pridelia.smartqs.event;

//取货到达事件
public class EventArrivedMsg {
}
