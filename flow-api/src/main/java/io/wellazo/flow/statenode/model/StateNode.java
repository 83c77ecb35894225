/*
 * A named state node that BeanMapper maps to StateNodeEntity; name must be non-null.
 */
package io.wellazo.flow.statenode.model;

import io.wellazo.beans.annotation.Mapper;
import io.wellazo.core.BaseModel;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * 状态节点
 */
@Mapper(targetAlias = "StateNodeEntity")
public class StateNode extends BaseModel implements Serializable {

    private String id;

    @NotNull
    private String name;

    /**
     * 节点上工作项的数量,不存储
     */
    private Integer workNum;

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

    /**
     * Returns null until the count is set, because the field has no initial value; callers that
     * sum or compare it must check for null first.
     */
    public Integer getWorkNum() {
        return workNum;
    }

    public void setWorkNum(Integer workNum) {
        this.workNum = workNum;
    }
}
