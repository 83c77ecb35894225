/*
 * Holds one link between a domain and a flow configuration, along with a task work item count and
 * a global flow id. The nested Flow is not stored as an object: the mapping annotation takes
 * flow.id as the source for the entity's flowId, and the join annotation marks the field to be
 * filled back in by id.
 */
package io.wellazo.flow.flow.model;

import io.wellazo.beans.annotation.Mapper;
import io.wellazo.beans.annotation.Mapping;
import io.wellazo.beans.annotation.Mappings;
import io.wellazo.core.BaseModel;
import io.wellazo.join.annotation.Join;
import io.wellazo.join.annotation.JoinQuery;

import javax.validation.constraints.NotNull;

/**
 * 领域和流程的关系
 */

@Join
@Mapper(targetAlias = "DmFlowEntity")
public class DmFlow extends BaseModel {
	
	/**
	 * 唯一标识
	 */
    private String id;
    
    /**
     * 领域id
     */
    @NotNull
    private String domainId;

    /**
     * 流程配置id
     */
    @NotNull
    @Mappings(
            @Mapping(source = "flow.id", target = "flowId")
    )
    @JoinQuery(key = "id")
    private Flow flow;

    /**
     * task工作项的数量
     */
    private Integer workNum;

    /**
     * 全局流程
     */
    private String  globalFlowId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    /**
     * The returned Flow is whatever the join filled in from flowId. Code that needs only the id
     * reads getFlow().getId().
     */
    public Flow getFlow() {
        return flow;
    }

    public void setFlow(Flow flow) {
        this.flow = flow;
    }

    public String getGlobalFlowId() {
        return globalFlowId;
    }

    public void setGlobalFlowId(String globalFlowId) {
        this.globalFlowId = globalFlowId;
    }

    public Integer getWorkNum() {
        return workNum;
    }

    public void setWorkNum(Integer workNum) {
        this.workNum = workNum;
    }
}
