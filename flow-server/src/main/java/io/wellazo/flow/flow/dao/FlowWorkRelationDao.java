/*
 * Reads and writes flow_work_relation rows, each tying a flow id to a work item id, through
 * JpaTemplate. Single rows are found, updated and deleted by id. Lists come back either for a set
 * of ids or from a FlowWorkRelationQuery whose flowId and workId become equality conditions. The
 * paged variant adds the query's pageParam and returns a Pagination of entities, not models.
 */
package io.wellazo.flow.flow.dao;

import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;
import io.wellazo.dal.jpa.criterial.conditionbuilder.QueryBuilders;
import io.wellazo.flow.flow.entity.FlowWorkRelationEntity;
import io.wellazo.flow.flow.model.FlowWorkRelationQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class FlowWorkRelationDao {

    @Autowired
    JpaTemplate jpaTemplate;

	public String createFlowWorkRelation(FlowWorkRelationEntity flowWorkRelationEntity){
		return jpaTemplate.save(flowWorkRelationEntity,String.class);
	}

	public void updateFlowWorkRelation(FlowWorkRelationEntity flowWorkRelationEntity){
		jpaTemplate.update(flowWorkRelationEntity);
	}

	public void deleteFlowWorkRelation(String id){
		jpaTemplate.delete(FlowWorkRelationEntity.class,id);
	}

	public FlowWorkRelationEntity findFlowWorkRelation(String id) {
		return jpaTemplate.findOne(FlowWorkRelationEntity.class,id);
	}

	public List<FlowWorkRelationEntity> findAllFlowWorkRelation() {
		return jpaTemplate.findAll(FlowWorkRelationEntity.class);
	}

	public List<FlowWorkRelationEntity> findFlowWorkRelationList(List<String> idList) {
		return jpaTemplate.findList(FlowWorkRelationEntity.class,idList);
	}

	/**
	 * Uses the same conditions as the paged lookup but applies no page, so every matching row
	 * comes back in one list.
	 */
	public List<FlowWorkRelationEntity> findFlowWorkRelationList(FlowWorkRelationQuery flowWorkRelationQuery){
		QueryCondition queryCondition  = QueryBuilders.createQuery(FlowWorkRelationEntity.class)
				.eq("flowId",flowWorkRelationQuery.getFlowId())
				.eq("workId",flowWorkRelationQuery.getWorkId())
				.orders(flowWorkRelationQuery.getOrderParams())
				.get();

		return jpaTemplate.findList(queryCondition,FlowWorkRelationEntity.class);
	}

	/**
	 * Page size and number come from the query's pageParam, which defaults to a new Page. The
	 * result keeps the page details with entity rows, and callers map them to models themselves.
	 */
	public Pagination<FlowWorkRelationEntity> findFlowWorkRelationPage(FlowWorkRelationQuery flowWorkRelationQuery){
		QueryCondition queryCondition  = QueryBuilders.createQuery(FlowWorkRelationEntity.class)
				.eq("flowId",flowWorkRelationQuery.getFlowId())
				.eq("workId",flowWorkRelationQuery.getWorkId())
				.pagination(flowWorkRelationQuery.getPageParam())
				.orders(flowWorkRelationQuery.getOrderParams())
				.get();

		return jpaTemplate.findPage(queryCondition,FlowWorkRelationEntity.class);
	}
}
