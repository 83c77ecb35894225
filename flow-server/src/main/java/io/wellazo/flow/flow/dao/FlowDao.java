/*
 * Reads and writes flow rows through JpaTemplate and manages the defaults column, so that after
 * setDefaultFlow the chosen flow is the only one holding 1. Lookups by FlowQuery match name with
 * like and defaults by equality. DmFlowServiceImpl uses the defaults filter to find flows to copy
 * into a domain, and uses findFlow plus createFlow to copy one.
 */
package io.wellazo.flow.flow.dao;

import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;
import io.wellazo.dal.jpa.criterial.conditionbuilder.QueryBuilders;
import io.wellazo.flow.flow.entity.FlowEntity;
import io.wellazo.flow.flow.model.FlowQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class FlowDao {

    @Autowired
    JpaTemplate jpaTemplate;

	/**
	 * 创建流程
	 */
	public String createFlow(FlowEntity flowEntity){
		return jpaTemplate.save(flowEntity,String.class);
	}

	/**
	 * 更新流程
	 */
	public void updateFlow(FlowEntity flowEntity){
		jpaTemplate.update(flowEntity);
	}

	/**
	 * 设置默认流程：该流程defaults为1，其它默认流程改为0
	 */
	public void setDefaultFlow(String id){
		// Demotes before promoting: every row with defaults 1 is first set to 0, so if id was
		// already the default it is reset and then set back to 1. Example: flows A(1), B(1), C(0)
		// with id C end as A(0), B(0), C(1).
		QueryCondition queryCondition  = QueryBuilders.createQuery(FlowEntity.class)
				.eq("defaults",1)
				.get();
		for (FlowEntity flowEntity : jpaTemplate.findList(queryCondition,FlowEntity.class)) {
			flowEntity.setDefaults(0);
			jpaTemplate.update(flowEntity);
		}

		// Reloads the chosen flow after the loop rather than reusing a loop entity, so a flow that
		// was just demoted is updated again, this time with 1.
		FlowEntity flowEntity = findFlow(id);
		flowEntity.setDefaults(1);
		jpaTemplate.update(flowEntity);
	}

	/**
	 * 根据id删除流程
	 */
	public void deleteFlow(String id){
		jpaTemplate.delete(FlowEntity.class,id);
	}

	/**
	 * id查询流程
	 */
	public FlowEntity findFlow(String id) {
		return jpaTemplate.findOne(FlowEntity.class,id);
	}

	/**
	 * 查询所有流程
	 */
	public List<FlowEntity> findAllFlow() {
		return jpaTemplate.findAll(FlowEntity.class);
	}

	/**
	 * 根据idList查询
	 */
	public List<FlowEntity> findFlowList(List<String> idList) {
		return jpaTemplate.findList(FlowEntity.class,idList);
	}

	/**
	 * 查询对象查询列表
	 */
	public List<FlowEntity> findFlowList(FlowQuery flowQuery){
		QueryCondition queryCondition  = QueryBuilders.createQuery(FlowEntity.class)
				.like("name",flowQuery.getName())
				.eq("defaults",flowQuery.getDefaults())
				.orders(flowQuery.getOrderParams())
				.get();

		return jpaTemplate.findList(queryCondition,FlowEntity.class);
	}

	/**
	 * 根据查询对象分页查询
	 */
	public Pagination<FlowEntity> findFlowPage(FlowQuery flowQuery){
		QueryCondition queryCondition  = QueryBuilders.createQuery(FlowEntity.class)
				.like("name",flowQuery.getName())
				.eq("defaults",flowQuery.getDefaults())
				.pagination(flowQuery.getPageParam())
				.orders(flowQuery.getOrderParams())
				.get();

		return jpaTemplate.findPage(queryCondition,FlowEntity.class);
	}
}
