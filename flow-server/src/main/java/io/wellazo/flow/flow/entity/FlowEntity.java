/*
 * Maps the flow table with id as key. Its defaults column holds 1 for the default flow and 0 for
 * the others, as FlowDao and DmFlowServiceImpl write it.
 */
package io.wellazo.flow.flow.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 流程配置
 */
@Entity
@Table(name = "flow")
public class FlowEntity implements Serializable {

    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "name")
    private String name;

    /**
     * Field and column names differ here and for group below: JPA queries use desc and group,
     * while SQL against the table uses description and group_name.
     */
    @Column(name = "description")
    private String desc;

    @Column(name = "group_name")
    private String group;

    @Column(name = "defaults")
    private Integer defaults;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Integer getDefaults() {
        return defaults;
    }

    public void setDefaults(Integer defaults) {
        this.defaults = defaults;
    }
}
