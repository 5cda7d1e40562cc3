/*
 * Serializable node one level below BookingsVo that holds one ItemsInfo record and the MembersInfo
 * list of guests joining it. The getters return the stored references directly, so either can be
 * null until it is set.
 */
package com.dralarex.aijiabao_teacher.model.vo;

import com.dralarex.aijiabao_teacher.model.ItemsInfo;
import com.dralarex.aijiabao_teacher.model.MembersInfo;

import java.io.Serializable;
import java.util.List;

//预约单子
public class ItemsVo implements Serializable{

    private ItemsInfo itemsInfo;
    private List<MembersInfo>membersvo;  //参团客人

    public ItemsInfo getItemsInfo() {
        return itemsInfo;
    }

    public void setItemsInfo(ItemsInfo itemsInfo) {
        this.itemsInfo = itemsInfo;
    }

    public List<MembersInfo> getMembersvo() {
        return membersvo;
    }

    public void setMembersvo(List<MembersInfo> membersvo) {
        this.membersvo = membersvo;
    }
}
