/*
 * Bean for one video, holding only the name shown in its row.
 */
package com.dralarex.aijiabao_teacher.model;

//视频
public class InfoVideo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
