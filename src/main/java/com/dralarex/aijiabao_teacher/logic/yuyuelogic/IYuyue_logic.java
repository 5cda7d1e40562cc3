package com.dralarex.aijiabao_teacher.logic.yuyuelogic;

/**
 * <p>功能: 预约模块逻辑接口</p>
 */
public interface IYuyue_logic {

    /**
     * 查询开放时间接口
     * @param auth_token 权限校验码
     * @param training_item_id 教练项目ID
     */
    public void coach(String auth_token, String training_item_id);

    /**
     * 关闭时段接口
     * @param auth_token 权限校验码
     * @param training_item_id 教练项目ID
     * @param booking_date 预约，关闭日期
     * @param booking_period 关闭时间段
     * @param remark 备注
     */
    public void close(String auth_token, String training_item_id, String booking_date, String booking_period, String remark);

    /**
     * 开放时段接口
     * @param auth_token 权限校验码
     * @param training_item_id 教练项目ID
     * @param member_id 会员id
     * @param booking_date 预约日期
     * @param booking_period 时间段
     */
    public void open(String auth_token, String training_item_id, String member_id, String booking_date, String booking_period);
}
