/*
 * Serializable bean for one bookable day: date, weekday, enable flag and message, all held as
 * strings with a getter and setter each.
 */
package com.dralarex.aijiabao_teacher.model;

import java.io.Serializable;

//预约日期
public class Bookingsinfo implements Serializable {

    private String date;
    private String week;
    private String enable;
    private String messge;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getMessge() {
        return messge;
    }

    public void setMessge(String messge) {
        this.messge = messge;
    }
}
