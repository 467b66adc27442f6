package com.pridelia.smartqs.event;

//个人信息
public class EventUserInfoChange {
}
