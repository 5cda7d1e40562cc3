/*
 * Serializable holder for a coach's id and name, without accessors.
 */
package com.dralarex.aijiabao_teacher.model;

import java.io.Serializable;

//教练基本信息
public class CoachInfo implements Serializable {

    private String coach_id;
    private String coach_name;
}
