/*
 * Serializable top-level record for a student: one StudentInfo plus that student's BookingsVo
 * list, which in turn nests ItemsVo entries. The field shares its type's name, and the setter's
 * unqualified assignment still targets that field.
 */
package com.dralarex.aijiabao_teacher.model.vo;

import com.dralarex.aijiabao_teacher.model.StudentInfo;

import java.io.Serializable;
import java.util.List;

//开车门票到账通知  学员信息

public class XueYuanVo implements Serializable{

    private StudentInfo StudentInfo;  //学员信息
    private List<BookingsVo> bookingsvo; //预约单子

    public StudentInfo getStudentInfo() {
        return StudentInfo;
    }

    public void setStudentInfo(StudentInfo studentInfo) {
        StudentInfo = studentInfo;
    }

    public List<BookingsVo> getBookingsvo() {
        return bookingsvo;
    }

    public void setBookingsvo(List<BookingsVo> bookingsvo) {
        this.bookingsvo = bookingsvo;
    }
}
