/*
 * Holds a flow main id and an invoice apply flag, and prints them as JSON through StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class GetInvoiceApplySettingResponse {

   public Long flowMainId;
   /**
    * <ul>
    * <li>0 不开启</li>
    * <li>1 开启</li>
    * </ul>
    */

   public Byte invoiceApplyFlag;
   
   /**
    * Sets no defaults, so both fields start out null until set.
    */
   public GetInvoiceApplySettingResponse() {
      
   }
   
   public Long getFlowMainId() {
      return flowMainId;
   }
   
   public Byte getInvoiceApplyFlag() {
      return invoiceApplyFlag;
   }
   
   public void setFlowMainId(Long flowMainId) {
      this.flowMainId = flowMainId;
   }

   /**
    * Accepts any Byte, null included. Nothing here limits the flag to the documented 0 and 1.
    */
   public void setInvoiceApplyFlag(Byte invoiceApplyFlag) {
      this.invoiceApplyFlag = invoiceApplyFlag;
   }

   @Override
   public String toString() {
       return StringHelper.toJsonString(this);
   }
}
