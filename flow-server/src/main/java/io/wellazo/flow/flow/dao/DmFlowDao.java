/*
 * Reads and writes dm_flow rows, each linking a domain to a flow, through JpaTemplate. Both finder
 * methods build the same domainId, flowId and globalFlowId equality conditions from a DmFlowQuery.
 * The paged one also applies pageParam and returns a Pagination of entities, which
 * DmFlowServiceImpl converts to models.
 */
package io.wellazo.flow.flow.dao;

import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;
import io.wellazo.dal.jpa.criterial.conditionbuilder.QueryBuilders;
import io.wellazo.flow.flow.entity.DmFlowEntity;
import io.wellazo.flow.flow.model.DmFlowQuery;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DmFlowDao {

    @Autowired
    JpaTemplate jpaTemplate;

	/**
	 * Returns the id that JpaTemplate.save hands back, typed as String to match the entity's
	 * string id.
	 */
	public String createDmFlow(DmFlowEntity dmFlowEntity){
		return jpaTemplate.save(dmFlowEntity,String.class);
	}

	public void updateDmFlow(DmFlowEntity dmFlowEntity){
		jpaTemplate.update(dmFlowEntity);
	}

	public void deleteDmFlow(String id){
		jpaTemplate.delete(DmFlowEntity.class,id);
	}

	public DmFlowEntity findDmFlow(String id) {
		return jpaTemplate.findOne(DmFlowEntity.class,id);
	}

	public List<DmFlowEntity> findAllDmFlow() {
		return jpaTemplate.findAll(DmFlowEntity.class);
	}

	public List<DmFlowEntity> findDmFlowList(List<String> idList) {
		return jpaTemplate.findList(DmFlowEntity.class,idList);
	}

	/**
	 * DmFlowServiceImpl.existDmFlow uses this to check for an existing copy. With domainId d1 and
	 * globalFlowId f1 set, a dm_flow row for d1 whose global_flow_id is f1 makes the list
	 * non-empty.
	 */
	public List<DmFlowEntity> findDmFlowList(DmFlowQuery dmFlowQuery){
		QueryCondition queryCondition  = QueryBuilders.createQuery(DmFlowEntity.class)
				.eq("domainId",dmFlowQuery.getDomainId())
				.eq("flowId",dmFlowQuery.getFlowId())
				.eq("globalFlowId",dmFlowQuery.getGlobalFlowId())
				.orders(dmFlowQuery.getOrderParams())
				.get();

		return jpaTemplate.findList(queryCondition,DmFlowEntity.class);
	}

	public Pagination<DmFlowEntity> findDmFlowPage(DmFlowQuery dmFlowQuery){
		QueryCondition queryCondition  = QueryBuilders.createQuery(DmFlowEntity.class)
				.eq("domainId",dmFlowQuery.getDomainId())
				.eq("flowId",dmFlowQuery.getFlowId())
				.eq("globalFlowId",dmFlowQuery.getGlobalFlowId())
				.pagination(dmFlowQuery.getPageParam())
				.orders(dmFlowQuery.getOrderParams())
				.get();

		return jpaTemplate.findPage(queryCondition,DmFlowEntity.class);
	}
}
