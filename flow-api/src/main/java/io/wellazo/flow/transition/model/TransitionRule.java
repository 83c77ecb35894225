/*
 * Holds one transition rule: a name, a rule type string, and references to its flow, its
 * transition and two users. Each referenced object is declared with a mapping of its id to a flat
 * id field (flowId, transitionId, createUserId, allocationUserId) on the TransitionRuleEntity
 * alias, and a join query keyed on id. Bean validation requires name, transition, ruleType and
 * createUser; flow and allocationUser may be left null.
 */
package io.wellazo.flow.transition.model;

import io.wellazo.beans.annotation.Mapper;
import io.wellazo.beans.annotation.Mapping;
import io.wellazo.beans.annotation.Mappings;
import io.wellazo.core.BaseModel;
import io.wellazo.flow.flow.model.Flow;
import io.wellazo.join.annotation.Join;
import io.wellazo.join.annotation.JoinQuery;
import io.wellazo.postin.annotation.ApiProperty;
import io.wellazo.user.user.model.User;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * 流向规则
 */
@Join
@Mapper(targetAlias = "TransitionRuleEntity")
public class TransitionRule extends BaseModel implements Serializable {

    @ApiProperty(name = "id", desc = "唯一标识")
    private String id;

    /**名称*/
    @NotNull
    @ApiProperty(name = "name", desc = "流向名称", required = true)
    private String name;

    /**所属流程*/
    @ApiProperty(name = "flow", desc = "所属流程")
    @Mappings(@Mapping(source = "flow.id", target = "flowId"))
    @JoinQuery(key = "id")
    private Flow flow;

    /**所属流向*/
    @NotNull
    @ApiProperty(name = "transition", desc = "开始节点", required = true)
    @Mappings(@Mapping(source = "transition.id", target = "transitionId"))
    @JoinQuery(key = "id")
    private Transition transition;

    /**
     * A free string: only non-null is checked here, and no set of allowed values is enforced.
     */
    @NotNull
    @ApiProperty(name = "ruleType", desc = "开始节点的桩", required = true)
    private String ruleType;

    /**创建人员*/
    @NotNull
    @ApiProperty(name = "createUser", desc = "创建人员", required = true)
    @Mappings(@Mapping(source = "createUser.id", target = "createUserId"))
    @JoinQuery(key = "id")
    private User createUser;

    /**分配成员*/
    @ApiProperty(name = "allocationUser", desc = "被分配成员")
    @Mappings(@Mapping(source = "allocationUser.id", target = "allocationUserId"))
    @JoinQuery(key = "id")
    private User allocationUser;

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

    public Flow getFlow() {
        return flow;
    }

    public void setFlow(Flow flow) {
        this.flow = flow;
    }

    public Transition getTransition() {
        return transition;
    }

    /**
     * Only the transition's id is named in the field's mapping, as transitionId.
     */
    public void setTransition(Transition transition) {
        this.transition = transition;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public User getCreateUser() {
        return createUser;
    }

    public void setCreateUser(User createUser) {
        this.createUser = createUser;
    }

    public User getAllocationUser() {
        return allocationUser;
    }

    public void setAllocationUser(User allocationUser) {
        this.allocationUser = allocationUser;
    }
}
