/*
 * Collects contract-related constants: a change code, single-letter markers, a scope name, HTTP
 * method names, module names with their group paths, and two entity names.
 */
package com.taltevo.rest.contract.template.word;

public interface ContractConstantsCode {
    int CONTRACT_CHANGE = 18; //合同变更
    String FREE_M = "M";
    String ADJUST_T = "T";
    String SCOPE = "contract.constant";

    String CONTRACT_RENTSIZE = "租赁总面积";

    String GET = "GET";
    String POST = "POST";

    // group 路径
    String ENTERPRISE_CUSTOMER_MODULE_NAME = "enterprise_customer";
    String ENTERPRISE_CUSTOMER_GROUP_PATH = "/1";
    /**
     * No group path constant is declared here for this module, or for APARTMENT_MODULE_NAME.
     */
    String INVESTMENT_CUSTOMER_MODULE_NAME = "investment_promotion";
    String CONTRACT_MODULE_NAME = "contract";
    String CONTRACT_GROUP_PATH = "/13";
    String APARTMENT_MODULE_NAME = "apartment";

    String RENTSIZE = "rentSize";

    String EHORGANIZATIONS = "EhOrganizations";
    String EHCOMMUNITIES = "EhCommunities";

}
