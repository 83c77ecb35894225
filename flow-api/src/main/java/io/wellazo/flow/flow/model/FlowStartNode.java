/*
 * Carries a flow's display data with its start node held apart from the other nodes. startNode
 * holds the single start StateNodeFlow, and nodeFlowList holds the node-flow entries.
 * stateNodeList and transitionList hold the states and edges that are shown. It is a serializable
 * bean with no logic of its own. FlowService.findFlowRemoveStart and findFlowRemoveStartList
 * return it.
 */
package io.wellazo.flow.flow.model;

import io.wellazo.core.BaseModel;
import io.wellazo.flow.statenode.model.StateNode;
import io.wellazo.flow.statenode.model.StateNodeFlow;
import io.wellazo.flow.transition.model.Transition;
import io.wellazo.postin.annotation.ApiProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

public class FlowStartNode  extends BaseModel implements Serializable {
    @ApiProperty(
            name="id",
            desc="唯一标识"
    )
    private String id;

    @NotNull
    @ApiProperty(
            name="name",
            desc="名称",
            required = true,
            eg="@text32"
    )
    private String name;

    @ApiProperty(
            name="desc",
            desc="描述"
    )
    private String desc;

    /**
     * Defaults to "system", so a node built without setGroup falls in the system group. The
     * annotation gives system and custome as the allowed values.
     */
    @NotNull
    @ApiProperty(
            name="group",
            desc="分组，系统:system;自定义:custome",
            required = true
    )
    private String  group = "system";

    /**
     * Only the value 1 marks the default form, per the annotation. Null and any other number both
     * mean not default.
     */
    @ApiProperty(
            name="defaults",
            desc="默认表单,1:默认;其它:非默认"
    )
    private Integer defaults;

    /**
     * Kept separate from nodeFlowList, so readers take the start node from here instead of
     * scanning that list.
     */
    @ApiProperty(
            name="stateNodeList",
            desc="开始节点"
    )
    private StateNodeFlow startNode;

    private List<StateNodeFlow> nodeFlowList;

    /**
     * Used for display; it holds StateNode objects, not the StateNodeFlow entries kept in
     * nodeFlowList.
     */
    @ApiProperty(
            name="stateNodeList",
            desc="状态节点列表,显示使用"
    )
    private List<StateNode> stateNodeList;

    @ApiProperty(
            name="transitionList",
            desc="流向定义列表,显示使用"
    )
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

    public List<StateNode> getStateNodeList() {
        return stateNodeList;
    }

    public void setStateNodeList(List<StateNode> stateNodeList) {
        this.stateNodeList = stateNodeList;
    }

    public Integer getDefaults() {
        return defaults;
    }

    public void setDefaults(Integer defaults) {
        this.defaults = defaults;
    }

    public List<Transition> getTransitionList() {
        return transitionList;
    }

    public void setTransitionList(List<Transition> transitionList) {
        this.transitionList = transitionList;
    }

    public StateNodeFlow getStartNode() {
        return startNode;
    }

    public void setStartNode(StateNodeFlow startNode) {
        this.startNode = startNode;
    }

    public List<StateNodeFlow> getNodeFlowList() {
        return nodeFlowList;
    }

    public void setNodeFlowList(List<StateNodeFlow> nodeFlowList) {
        this.nodeFlowList = nodeFlowList;
    }
}
