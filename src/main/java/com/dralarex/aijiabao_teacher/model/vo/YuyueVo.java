/*
 * Serializable record that ties one coach's CoachInfo to the BookingsVo list for that coach. It
 * gives the same booking nesting as XueYuanVo, but grouped by coach rather than by student.
 */
package com.dralarex.aijiabao_teacher.model.vo;

import com.dralarex.aijiabao_teacher.model.CoachInfo;

import java.io.Serializable;
import java.util.List;

//服务信息
public class YuyueVo implements Serializable{

    private CoachInfo coachInfo;  //教练基本信息
    private List<BookingsVo> bookingsvo; //预约信息

    public CoachInfo getCoachInfo() {
        return coachInfo;
    }

    public void setCoachInfo(CoachInfo coachInfo) {
        this.coachInfo = coachInfo;
    }

    public List<BookingsVo> getBookingsvo() {
        return bookingsvo;
    }

    public void setBookingsvo(List<BookingsVo> bookingsvo) {
        this.bookingsvo = bookingsvo;
    }
}
