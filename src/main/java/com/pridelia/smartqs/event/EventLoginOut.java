package com.pridelia.smartqs.event;

//退出登录事件
public class EventLoginOut {
}
