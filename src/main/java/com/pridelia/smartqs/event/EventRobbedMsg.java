package com.pridelia.smartqs.event;

//抢到订单通知
public class EventRobbedMsg {
}
