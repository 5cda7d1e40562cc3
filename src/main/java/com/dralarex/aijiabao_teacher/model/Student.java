/*
 * Bean for one row of the student statistics table; number, name, appointment count and duration
 * are all strings, so MyStatsStudentAdapter shows them without formatting.
 */
package com.dralarex.aijiabao_teacher.model;

//统计中的学员
public class Student {

    private String number;
    private String name;
    private String appointTimes;
    private String duration;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppointTimes() {
        return appointTimes;
    }

    public void setAppointTimes(String appointTimes) {
        this.appointTimes = appointTimes;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
