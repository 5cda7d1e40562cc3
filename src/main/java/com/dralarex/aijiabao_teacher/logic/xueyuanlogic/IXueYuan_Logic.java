package com.dralarex.aijiabao_teacher.logic.xueyuanlogic;

/**
 * <p>功能: 选择学员模块逻辑接口</p>
 */
public interface IXueYuan_Logic {

    /**
     * 获取学员列表接口
     * @param auth_token 权限校验码
     * @param training_item_id 教练项目ID
     * @param booking_date 预约日期
     * @param booking_period 预约时段
     */
    public void getstudent(String auth_token, String training_item_id, String booking_date, String booking_period);

    /**
     * 添加学员接口
     * @param auth_token 权限校验码
     * @param member_id 学员id
     * @param training_item_id 教练项目ID
     * @param booking_date 预约日期
     * @param booking_period 预约时段
     */
    public void addstudent(String auth_token, String member_id, String training_item_id, String booking_date, String booking_period);


}
