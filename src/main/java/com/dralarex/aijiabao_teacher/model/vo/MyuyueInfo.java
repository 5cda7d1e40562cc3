/*
 * Holds one entry's values: training item and corp details, coach and car, begin and end dates,
 * three counts, date, week and period strings, a booked flag and a list of members. It has no
 * logic beyond getters and setters, so each value is exactly what the code that fills it set.
 * Being Serializable lets it travel inside an Intent or Bundle, but serialization succeeds only if
 * the members list and its MembersInfo elements are serializable as well.
 */
package com.dralarex.aijiabao_teacher.model.vo;

import com.dralarex.aijiabao_teacher.model.MembersInfo;

import java.io.Serializable;
import java.util.List;

public class MyuyueInfo implements Serializable {

    /**
     * Stays null until setMembers is called; the getter returns this same list object, so a caller
     * that edits the returned list changes this entry.
     */
    private List<MembersInfo> members;

    /**
     * Kept as a String rather than a boolean, and null until set.
     */
    private String enable;

    private String training_item_id;

    private String corp_name;

    private String training_item_name;

    /**
     * Held as an int while the other two counts are Strings, so it reads 0 when never set whereas
     * total_count and trained_count read null.
     */
    private int available_count ;//当前可预约数

    private String end_date ;//培训结束日期

    private String coach_name ;//教练名称

    private String car_no ;//车牌号码

    private String total_count ;//已预约数

    private String trained_count ;//已练车数

    private String begin_date ;//绑定日期

    private String date;

    private String week;

    private String period;

    /**
     * Defaults to false until setBooked is called.
     */
    private boolean  booked ;

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getTraining_item_id() {
        return training_item_id;
    }

    public void setTraining_item_id(String training_item_id) {
        this.training_item_id = training_item_id;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public void setCorp_name(String corp_name) {
        this.corp_name = corp_name;
    }

    public String getTraining_item_name() {
        return training_item_name;
    }

    public void setTraining_item_name(String training_item_name) {
        this.training_item_name = training_item_name;
    }

    public int getAvailable_count() {
        return available_count;
    }

    public void setAvailable_count(int available_count) {
        this.available_count = available_count;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getTrained_count() {
        return trained_count;
    }

    public void setTrained_count(String trained_count) {
        this.trained_count = trained_count;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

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

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * Named getBooked instead of the usual isBooked form for a boolean property.
     */
    public boolean getBooked() {
        return booked;
    }

    public void setBooked(boolean booked) {
        this.booked = booked;
    }

    public List<MembersInfo> getMembers() {
        return members;
    }

    public void setMembers(List<MembersInfo> members) {
        this.members = members;
    }
}
