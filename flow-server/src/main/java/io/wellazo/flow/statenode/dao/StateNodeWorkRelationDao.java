/*
 * Stores and queries StateNodeWorkRelationEntity records through JpaTemplate. Create, update,
 * delete, the single, all and id-list lookups pass straight to the template. The two query-object
 * methods build a QueryCondition from the query's fields plus its ordering, and the paging method
 * adds the page parameters and returns a Pagination.
 */
package io.wellazo.flow.statenode.dao;

import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;
import io.wellazo.dal.jpa.criterial.conditionbuilder.QueryBuilders;
import io.wellazo.flow.statenode.entity.StateNodeWorkRelationEntity;
import io.wellazo.flow.statenode.model.StateNodeWorkRelationQuery;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class StateNodeWorkRelationDao {

    private static Logger logger = LoggerFactory.getLogger(StateNodeWorkRelationDao.class);

    @Autowired
    JpaTemplate jpaTemplate;

	/**
	 * 创建节点与关联事件
	 */
	public String createStateNodeWorkRelation(StateNodeWorkRelationEntity stateNodeWorkRelationEntity){
		// The String class argument sets the type of the id returned to the caller.
		return jpaTemplate.save(stateNodeWorkRelationEntity,String.class);
	}

	/**
	 * 更新节点与关联事件
	 */
	public void updateStateNodeWorkRelation(StateNodeWorkRelationEntity stateNodeWorkRelationEntity){
		jpaTemplate.update(stateNodeWorkRelationEntity);
	}

	/**
	 * 根据id删除节点与关联事件
	 */
	public void deleteStateNodeWorkRelation(String id){
		jpaTemplate.delete(StateNodeWorkRelationEntity.class,id);
	}

	/**
	 * id查询节点与关联事件
	 */
	public StateNodeWorkRelationEntity findStateNodeWorkRelation(String id) {
		return jpaTemplate.findOne(StateNodeWorkRelationEntity.class,id);
	}

	/**
	 * 查询所有节点与关联事件
	 */
	public List<StateNodeWorkRelationEntity> findAllStateNodeWorkRelation() {
		// Loads every relation with no condition, so the result grows with the table.
		return jpaTemplate.findAll(StateNodeWorkRelationEntity.class);
	}


	/**
	 * 根据idList查询
	 */
	public List<StateNodeWorkRelationEntity> findStateNodeWorkRelationList(List<String> idList) {

		// This overload is picked at compile time when the argument is a List of ids rather than a
		// query object.
		return jpaTemplate.findList(StateNodeWorkRelationEntity.class,idList);
	}


	/**
	 * 查询对象查询列表
	 */
	public List<StateNodeWorkRelationEntity> findStateNodeWorkRelationList(StateNodeWorkRelationQuery stateNodeWorkRelationQuery){

		// Matches on nodeId, stateNodeId and workId from the query, with the query's ordering
		// applied.
		QueryCondition queryCondition  = QueryBuilders.createQuery(StateNodeWorkRelationEntity.class)
				.eq("nodeId",stateNodeWorkRelationQuery.getNodeId())
				.eq("stateNodeId",stateNodeWorkRelationQuery.getStateNodeId())
				.eq("workId",stateNodeWorkRelationQuery.getWorkId())
				.orders(stateNodeWorkRelationQuery.getOrderParams())
				.get();

		return jpaTemplate.findList(queryCondition,StateNodeWorkRelationEntity.class);

	}

	/**
	 * 根据查询对象分页查询
	 */
	public Pagination<StateNodeWorkRelationEntity> findStateNodeWorkRelationPage(StateNodeWorkRelationQuery stateNodeWorkRelationQuery){

		// Filters on nodeId and workId only; stateNodeId, which the list query matches, is not
		// part of this condition, so the page and the list may differ for the same query.
		QueryCondition queryCondition  = QueryBuilders.createQuery(StateNodeWorkRelationEntity.class)
				.eq("nodeId",stateNodeWorkRelationQuery.getNodeId())
				.eq("workId",stateNodeWorkRelationQuery.getWorkId())
				.pagination(stateNodeWorkRelationQuery.getPageParam())
				.orders(stateNodeWorkRelationQuery.getOrderParams())
				.get();

		// The template builds the Pagination from the condition, which carries the query's page
		// parameters.
		return jpaTemplate.findPage(queryCondition,StateNodeWorkRelationEntity.class);
	}


}
