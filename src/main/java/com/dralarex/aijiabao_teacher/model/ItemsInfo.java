/*
 * Read-only bean for one slot: its period text and enable flag, both strings.
 */
package com.dralarex.aijiabao_teacher.model;

import java.io.Serializable;

//预约时段
public class ItemsInfo implements Serializable {

    private String period;
    private String enable;

    public String getPeriod() {
        return period;
    }

    public String getEnable() {
        return enable;
    }
}
