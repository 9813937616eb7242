/*
 * Holds the module ids as interface fields, which are implicitly public static final. The
 * primitive long values are compile-time constants, so callers inline them and must be recompiled
 * if a value changes. No two ids declared here share a value.
 */
package com.taltevo.rest.common;

/**
 * <p>模块id</p>
 */
public interface ServiceModuleConstants {
    /**  PM任务模块 */
    long PM_TASK_MODULE = 20100L;
    /** 资产模块 */
    long ASSET_MODULE = 20400L;
    /** 房源模块（园区） */
    long ASSET_MODULE_FORENT = 20500L;
    /** 设备模块 */
    long EQUIPMENT_MODULE = 20800L;
    /** 仓库模块*/
    long WAREHOUSE_MODULE = 21000L;
    /** 企业客户 */
    long ENTERPRISE_CUSTOMER_MODULE = 21100L;
    /** 合同模块*/
    long PAYMENT_CONTRACT_MODULE = 21215L;

    /**水电能耗模块*/
    long ENERGY_MODULE = 49100L;

    /**
     * The ids are not kept in numeric order, so search the whole list for a clash before adding a
     * new value.
     */
    long RENTAL_MODULE = 40400L;

    /** 合同审批 */
    long PAYMENT_APPLICATION_MODULE = 21300L;
    /**
     * 合同模块ID
     */
    long CONTRACT_MODULE = 21200L;

    /**
     * 审批模块
     */
    Long APPROVAL_MODULE = 52000L;
    /**
     * 公众号 小程序id
     */
    long WECHAT_MINI_PROGRAM = 190000L;

    /**
     * This constant has no description comment.
     */
    long REQUISITION_MODULE = 25000L;

    /**园区入驻*/
    long LEASE_PROJECT_MODULE = 40100L;

    /**投资招商自拓自拓*/
    long INVESTMENT_AD = 150010L;

    /**投资招商自拓招商*/
    long INVITED_CUSTOMER = 150020L;

    long OFFICE_CUBICLE = 40200L;

    /** 智慧停车 */
    long PARKING_MODULE = 40800L;

    /** 求助模块 */
    long HOTLINE_MODULE = 40300L;

    /** 服务联盟 */
    long SERVICE_ALLIANCE_MODULE = 40500L;

    /** 装饰施工 */
    long DECORATION_MODULE = 43000L;

    /** 智能门禁（小区） */
    long ACLINK_COMMUNITY_MODULE = 41110L;
    /** 智能门禁（企业）*/
    long ACLINK_ENTERPRISE_MODULE = 41120L;

    /**
     * This constant has no description comment.
     */
    long PAYMENT_CARD_MODULE = 41200L;

    /** 内容管理、banner */
    long BANNER_MODULE = 10400L;

    /** 已发布活动管理 */
    long ACTIVITY_MODULE = 10600L;

    /** 新闻管理 */
    long NEWS_MODULE = 10800L;

    /** 圈子、帖子管理 */
    long FORUM_MODULE = 10100L;

    /** 提醒区域提醒事项 */
    Long REMIND_MODULE = 59100L;
    /** 工作汇报 */
    Long WORK_REPORT_MODULE = 54000L;
    /** 企业公告模块 */
    long ENTERPRISE_NOTICE_MODULE = 57000L;

    /** 物品放行模块 */
    long GOOD_MOVE = 49200L;
    /** 福利模块 */
    long  WELFARE_MODULE = 273000L;

    /** 认证模块 */
    long AUTHENTIFICATION_MODULE_ID = 35000L;
    /** 电商引入的shop模块 */
    long ECSHOP = 92100L;

    /** 企业金融模块 */
    long ENTERPRISE_PAYMENT_AUTH = 271000L;
    /** 机构管理模块 */
    long ORGANIZATION_MODULE = 33000L;
    /**
     * 打印模块 print
     */
    long PRINT_MODULE = 41400L;
    /**  企业朋友圈 */
    long ENTERPRISE_MOMENT_MODULE = 274000L;
    /**  企业快记*/
    long ORGANIZATION_QUICK_NOTE = 280000L;
    /**  车辆优惠*/
    long PARKINGDISCOUNT_MODULE = 280100L;
    /**  销售机会*/
    long SALE_OPPORTUNITY = 280400L;
    /**  巡检*/
    long PATROL_MODULE = 281300L;
    /**  定制*/
    long DINGZHI_GANGWANYIJIA_APARTMENT_APPLY_MODULE = 281700L;
    /**    园区概况(项目简介)*/
    long DINGZHI_RONGJIANG_PROJECT_INTRODUCTION_MODULE = 281500L;
    /**
     * These two ids are 100 apart: 279500 and 279600.
     */
    long ENERGY_CHARGING_ITEM_MODULE_ID = 279500L;
    long SHARING_BILL_MODULE_ID = 279600L;

    /** 社区访客模块*/
    long COMMUNITY_VISITOR_MODULE = 41800L;
    /** 企业访客模块*/
    long ENTERPRISE_VISITOR_MODULE = 52100L;

    /** 房源管理模块*/
    long ASSET_MANAGEMENT = 38000L;
}
