/*
 * Serializable wrapper that pairs one booking's basic Bookingsinfo record with the list of ItemsVo
 * entries that belong to it. The setters store the given references as they are, and nothing is
 * filled in by default.
 */
package com.dralarex.aijiabao_teacher.model.vo;

import com.dralarex.aijiabao_teacher.model.Bookingsinfo;

import java.io.Serializable;
import java.util.List;

//预约信息
public class BookingsVo implements Serializable{

    private Bookingsinfo bookingsinfo; //预约信息基本属性
    private List<ItemsVo> itemsvo;

    public Bookingsinfo getBookingsinfo() {
        return bookingsinfo;
    }

    public void setBookingsinfo(Bookingsinfo bookingsinfo) {
        this.bookingsinfo = bookingsinfo;
    }

    public List<ItemsVo> getItemsvo() {
        return itemsvo;
    }

    public void setItemsvo(List<ItemsVo> itemsvo) {
        this.itemsvo = itemsvo;
    }
}
