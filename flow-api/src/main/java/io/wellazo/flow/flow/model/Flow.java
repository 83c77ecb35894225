/*
 * Holds a flow's settings together with its node links, state nodes and transitions, and
 * BeanMapper maps it to and from FlowEntity, which is named as its target. Name and group carry
 * NotNull checks, and group starts as "system" so a new flow passes that check without being set.
 * Only id, name, desc, group and defaults have matching fields in FlowEntity; the count and the
 * three lists do not.
 */
package io.wellazo.flow.flow.model;

import io.wellazo.beans.annotation.Mapper;
import io.wellazo.core.BaseModel;
import io.wellazo.flow.statenode.model.StateNode;
import io.wellazo.flow.statenode.model.StateNodeFlow;
import io.wellazo.flow.transition.model.Transition;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 流程配置
 */
@Mapper(targetAlias = "FlowEntity")
public class Flow extends BaseModel implements Serializable {

    private String id;

    @NotNull
    private String name;

    private String desc;

    /**
     * 分组，系统:system;自定义:custome
     */
    @NotNull
    private String group = "system";

    /**
     * 默认流程,1:默认;其它:非默认
     */
    private Integer defaults;

    /**
     * 使用该流程的领域数量,不存储
     */
    private Integer projectNum;

    /**
     * These lists have no column in FlowEntity; DmFlowServiceImpl copies a flow's node links and
     * transitions through their own services, not through these fields.
     */
    private List<StateNodeFlow> nodeFlowList;

    private List<StateNode> stateNodeList;

    private List<Transition> transitionList;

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

    /**
     * Compared with the number 1: FlowDao.setDefaultFlow writes 1 for the chosen flow and 0 for
     * the others, and DmFlowServiceImpl writes 0 for every flow it clones.
     */
    public Integer getDefaults() {
        return defaults;
    }

    public void setDefaults(Integer defaults) {
        this.defaults = defaults;
    }

    public Integer getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(Integer projectNum) {
        this.projectNum = projectNum;
    }

    public List<StateNodeFlow> getNodeFlowList() {
        return nodeFlowList;
    }

    public void setNodeFlowList(List<StateNodeFlow> nodeFlowList) {
        this.nodeFlowList = nodeFlowList;
    }

    public List<StateNode> getStateNodeList() {
        return stateNodeList;
    }

    public void setStateNodeList(List<StateNode> stateNodeList) {
        this.stateNodeList = stateNodeList;
    }

    public List<Transition> getTransitionList() {
        return transitionList;
    }

    public void setTransitionList(List<Transition> transitionList) {
        this.transitionList = transitionList;
    }
}
