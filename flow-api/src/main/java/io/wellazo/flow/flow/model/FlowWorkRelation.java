/*
 * Links one flow to one work item by their ids. BeanMapper maps it to FlowWorkRelationEntity,
 * which stores flowId and workId in the flow_work_relation table with id as the key.
 */
package io.wellazo.flow.flow.model;

import io.wellazo.beans.annotation.Mapper;
import io.wellazo.core.BaseModel;

import java.io.Serializable;

/**
 * 流程与工作项的关系
 */
@Mapper(targetAlias = "FlowWorkRelationEntity")
public class FlowWorkRelation extends BaseModel implements Serializable {

    private String id;

    private String flowId;

    private String workId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
