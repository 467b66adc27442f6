/*
 * Holds three order counters, one per waiting stage, each an int that reads 0 until set. No setter
 * checks sign or range, and nothing keeps the three consistent with one another.
 */
package com.pridelia.smartqs.domain;

public class OrderCountBean {
    private int waitDeliveredNumber;

    private int waitPickUpNumber;

    private int waitRobbedOrderNumber;

    public void setWaitDeliveredNumber(int waitDeliveredNumber) {
        this.waitDeliveredNumber = waitDeliveredNumber;
    }
    public int getWaitDeliveredNumber() {
        return waitDeliveredNumber;
    }

    public void setWaitPickUpNumber(int waitPickUpNumber) {
        this.waitPickUpNumber = waitPickUpNumber;
    }
    public int getWaitPickUpNumber() {
        return waitPickUpNumber;
    }

    public int getWaitRobbedOrderNumber() {
        return waitRobbedOrderNumber;
    }

    public void setWaitRobbedOrderNumber(int waitRobbedOrderNumber) {
        this.waitRobbedOrderNumber = waitRobbedOrderNumber;
    }
}
