/*
 * Carries one page of delivery orders together with a per-building breakdown and four order totals
 * for the whole query. It is a plain holder: every field is public, and each getter or setter only
 * reads or assigns it, with no checks. The totals are boxed Integer, so an unset total reads as
 * null, not zero.
 */
package com.taltevo.rest.delivery;

import java.util.List;

/**
*<ul>
 * <li>buildingList:楼栋列表，参考{@link com.taltevo.rest.delivery.DeliveryBuildingOrderDTO}</li>
*  <li>distributionTotal:配送总订单数</li>
*  <li>pickUpTotal:总自提数</li>
*  <li>completedTotal:总完成订单数</li>
 * <li>waitingDeliveryTotal:总待派送订单数</li>
 * <li>orderList:订单列表</li>
*</ul>
*/
public class DeliveryOrderByPageResponse {

    /**
     * The setter stores the caller's list reference, not a copy, so later changes to that list
     * show through here.
     */
    public List<DeliveryBuildingOrderDTO>  buildingList;

    public Integer distributionTotal;

    public Integer pickUpTotal;

    public Integer completedTotal;

    public Integer waitingDeliveryTotal;

    /**
     * Only this field is paged; the totals and the building list sit beside it.
     */
    public PageFinder<DeliveryOrderDTO> orderList;

    public List<DeliveryBuildingOrderDTO> getBuildingList() {
        return buildingList;
    }

    public Integer getCompletedTotal() {
        return completedTotal;
    }

    public Integer getDistributionTotal() {
        return distributionTotal;
    }

    public PageFinder<DeliveryOrderDTO> getOrderList() {
        return orderList;
    }

    public Integer getPickUpTotal() {
        return pickUpTotal;
    }

    public Integer getWaitingDeliveryTotal() {
        return waitingDeliveryTotal;
    }

    public void setBuildingList(List<DeliveryBuildingOrderDTO> buildingList) {
        this.buildingList = buildingList;
    }

    public void setCompletedTotal(Integer completedTotal) {
        this.completedTotal = completedTotal;
    }

    public void setDistributionTotal(Integer distributionTotal) {
        this.distributionTotal = distributionTotal;
    }

    public void setOrderList(PageFinder<DeliveryOrderDTO> orderList) {
        this.orderList = orderList;
    }

    public void setPickUpTotal(Integer pickUpTotal) {
        this.pickUpTotal = pickUpTotal;
    }

    public void setWaitingDeliveryTotal(Integer waitingDeliveryTotal) {
        this.waitingDeliveryTotal = waitingDeliveryTotal;
    }
}
