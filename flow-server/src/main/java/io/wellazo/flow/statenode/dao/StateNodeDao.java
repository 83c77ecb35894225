/*
 * Stores and queries StateNodeEntity records through the injected JpaTemplate, mapping save,
 * update, delete and the id lookups one-to-one onto template calls. The two query-object methods
 * build a QueryCondition that matches on name, excludes the node whose id is "start" when asked
 * to, and applies the query's ordering; the paging variant also applies the query's page
 * parameters.
 */
package io.wellazo.flow.statenode.dao;

import io.wellazo.core.page.Pagination;
import io.wellazo.dal.jpa.JpaTemplate;
import io.wellazo.dal.jpa.criterial.condition.QueryCondition;
import io.wellazo.dal.jpa.criterial.conditionbuilder.QueryBuilders;
import io.wellazo.flow.statenode.entity.StateNodeEntity;
import io.wellazo.flow.statenode.model.StateNodeQuery;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class StateNodeDao {

    private static Logger logger = LoggerFactory.getLogger(StateNodeDao.class);

    @Autowired
    JpaTemplate jpaTemplate;

	/**
	 * 创建节点
	 */
	public String createStateNode(StateNodeEntity stateNodeEntity){
		// The String class argument sets the type of the id returned to the caller.
		return jpaTemplate.save(stateNodeEntity,String.class);
	}

	/**
	 * 更新节点
	 */
	public void updateStateNode(StateNodeEntity stateNodeEntity){
		jpaTemplate.update(stateNodeEntity);
	}

	/**
	 * 根据id删除节点
	 */
	public void deleteStateNode(String id){
		jpaTemplate.delete(StateNodeEntity.class,id);
	}

	/**
	 * id查询节点
	 */
	public StateNodeEntity findStateNode(String id) {
		return jpaTemplate.findOne(StateNodeEntity.class,id);
	}

	/**
	 * 查询所有节点
	 */
	public List<StateNodeEntity> findAllStateNode() {
		return jpaTemplate.findAll(StateNodeEntity.class);
	}


	/**
	 * 根据idList查询
	 */
	public List<StateNodeEntity> findStateNodeList(List<String> idList) {

		return jpaTemplate.findList(StateNodeEntity.class,idList);
	}


	/**
	 * 查询对象查询列表
	 */
	public List<StateNodeEntity> findStateNodeList(StateNodeQuery stateNodeQuery){

		// Starts empty so the notIn condition has nothing to exclude unless the flag is set; with
		// excludeStartNode true it becomes {"start"}, leaving out the row whose id is exactly
		// start.
		String[] values = new String[]{};

		if (stateNodeQuery.getExcludeStartNode()){
			   values = new String[]{"start"};
		}

		QueryCondition queryCondition  = QueryBuilders.createQuery(StateNodeEntity.class)
				.eq("name",stateNodeQuery.getName())
				.notIn("id",values)
				.orders(stateNodeQuery.getOrderParams())
				.get();

		return jpaTemplate.findList(queryCondition,StateNodeEntity.class);

	}

	/**
	 * 根据查询对象分页查询
	 */
	public Pagination<StateNodeEntity> findStateNodePage(StateNodeQuery stateNodeQuery){
		// Same exclusion rule as the list query, so the page and the list agree on whether the
		// start node appears.
		String[] values = new String[]{};
		if (stateNodeQuery.getExcludeStartNode()){
			values = new String[]{"start"};
		}


		QueryCondition queryCondition  = QueryBuilders.createQuery(StateNodeEntity.class)
				.eq("name",stateNodeQuery.getName())
				.notIn("id",values)
				.pagination(stateNodeQuery.getPageParam())
				.orders(stateNodeQuery.getOrderParams())
				.get();

		// The template builds the Pagination from the condition, which carries the query's page
		// parameters.
		return jpaTemplate.findPage(queryCondition,StateNodeEntity.class);
	}


}
