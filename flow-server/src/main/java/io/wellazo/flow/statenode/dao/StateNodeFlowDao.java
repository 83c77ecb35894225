/*
 * Stores and queries StateNodeFlowEntity records through JpaTemplate. Create, update, delete and
 * the id lookups pass straight to the template, and the query-object lookup turns a
 * StateNodeFlowQuery into one QueryCondition with its ordering.
 */
package io.wellazo.flow.statenode.dao;

import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;
import io.wellazo.dal.jpa.criterial.conditionbuilder.QueryBuilders;
import io.wellazo.flow.statenode.entity.StateNodeFlowEntity;
import io.wellazo.flow.statenode.model.StateNodeFlowQuery;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class StateNodeFlowDao {

    private static Logger logger = LoggerFactory.getLogger(StateNodeFlowDao.class);

    @Autowired
    JpaTemplate jpaTemplate;

	/**
	 * 创建节点
	 */
	public String createStateNodeFlow(StateNodeFlowEntity stateNodeFlowEntity){
		// The String class argument sets the type of the id returned to the caller.
		return jpaTemplate.save(stateNodeFlowEntity,String.class);
	}

	/**
	 * 更新节点
	 */
	public void updateStateNodeFlow(StateNodeFlowEntity stateNodeFlowEntity){
		jpaTemplate.update(stateNodeFlowEntity);
	}

	/**
	 * 根据id删除节点
	 */
	public void deleteStateNodeFlow(String id){
		jpaTemplate.delete(StateNodeFlowEntity.class,id);
	}

	/**
	 * id查询节点
	 */
	public StateNodeFlowEntity findStateNodeFlow(String id) {
		return jpaTemplate.findOne(StateNodeFlowEntity.class,id);
	}


	/**
	 * 根据idList查询
	 */
	public List<StateNodeFlowEntity> findStateNodeFlowList(List<String> idList) {

		// This overload is picked at compile time when the argument is a List of ids rather than a
		// query object.
		return jpaTemplate.findList(StateNodeFlowEntity.class,idList);
	}


	/**
	 * 查询对象查询列表
	 */
	public List<StateNodeFlowEntity> findStateNodeFlowList(StateNodeFlowQuery stateNodeFlowQuery){

		// flowId and nodeStatus each get two conditions in this chain, an exact match from
		// getFlowId or getNodeStatus and a set match from getInFlowIds or getInNodeStatus, so a
		// query can filter by one value or by a set; setting both for the same field applies both
		// conditions.
		QueryCondition queryCondition  = QueryBuilders.createQuery(StateNodeFlowEntity.class)
				.eq("flowId",stateNodeFlowQuery.getFlowId())
				.eq("nodeId",stateNodeFlowQuery.getNodeId())
				.in("nodeStatus",stateNodeFlowQuery.getInNodeStatus())
				.in("flowId",stateNodeFlowQuery.getInFlowIds())
				.eq("nodeStatus",stateNodeFlowQuery.getNodeStatus())
				.eq("type",stateNodeFlowQuery.getType())
				.orders(stateNodeFlowQuery.getOrderParams())
				.get();

		return jpaTemplate.findList(queryCondition,StateNodeFlowEntity.class);

	}


}
