/*
 * Plain holder for a circle's name and number, both kept as strings and read or written only
 * through the matching getters and setters.
 */
package com.dralarex.aijiabao_teacher.model;

//朋友圈
public class Circle {
    private String  circleName;
    private String circleNum;

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleNum() {
        return circleNum;
    }

    public void setCircleNum(String circleNum) {
        this.circleNum = circleNum;
    }
}
