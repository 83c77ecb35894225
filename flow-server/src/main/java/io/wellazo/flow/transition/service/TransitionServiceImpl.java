/*
 * Implements TransitionService by converting between the Transition model and TransitionEntity
 * with BeanMapper and leaving storage to TransitionDao. Every read maps entities back to models,
 * then hands the model or list to joinTemplate.joinQuery before returning it. Creates generate a
 * random UUID id when the model has none. Updates fall back to a create when no stored record
 * exists. The batch methods loop over the single-item methods in list order.
 */
package io.wellazo.flow.transition.service;

import io.wellazo.beans.BeanMapper;
import io.wellazo.core.page.Pagination;
import io.wellazo.core.page.PaginationBuilder;
import io.wellazo.core.utils.UuidGenerator;
import io.wellazo.flow.transition.dao.TransitionDao;
import io.wellazo.flow.transition.entity.TransitionEntity;
import io.wellazo.flow.transition.model.Transition;
import io.wellazo.flow.transition.model.TransitionQuery;
import io.wellazo.join.JoinTemplate;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/*
* 节点流转规则独有字段配置
*/

@Service
public class TransitionServiceImpl implements TransitionService{

    @Autowired
    TransitionDao transitionDao;

    @Autowired
    JoinTemplate joinTemplate;

    @Override
    public String  createTransition(@NotNull @Valid Transition transition){

        // Sets the id on the caller's own Transition object before mapping. The caller therefore
        // sees the generated id afterwards, and the entity carries it into the save. A supplied id
        // is kept as it is.
        if(transition.getId()==null){
            String id = UuidGenerator.getRandomIdByUUID();
            transition.setId(id);
        }

        TransitionEntity transitionEntity = BeanMapper.map(transition, TransitionEntity.class);

        return transitionDao.createTransition(transitionEntity);
    }

    @Override
    public void createBatchTransition(List<Transition> transitions) {
        // Each element goes through createTransition separately, so each element without an id
        // gets its own UUID. An empty list saves nothing.
        for (Transition transition : transitions){
            createTransition(transition);
        }
    }


    public void updateBatchTransition(List<Transition> transitions){
        // Each element goes through updateTransition, so any element with no stored match is
        // created instead.
        for (Transition transition : transitions){
            updateTransition(transition);
        }
    }

    @Override
    public void deleteBatchTransition(List<String> ids) {
        // Deletes the ids one at a time, in list order.
        for (String id : ids){
            deleteTransition(id);
        }
    }

    @Override
    public void  updateTransition(@NotNull @Valid Transition transition){

        // This works as an upsert. It looks up the stored record by id through findTransition,
        // which also runs the join, and creates the record when nothing is found.
        String id = transition.getId();
        Transition storedTransition = findTransition(id);

        // The entity is mapped before the existence check but is used only in the update branch;
        // the create branch maps the model again inside createTransition.
        TransitionEntity transitionEntity = BeanMapper.map(transition, TransitionEntity.class);

        if(storedTransition == null){
            createTransition(transition);
        }else {
            transitionDao.updateTransition(transitionEntity);
        }
    }

    @Override
    public void deleteTransition(@NotNull String id){
        transitionDao.deleteTransition(id);
    }

    @Override
    public Transition findTransition(@NotNull String id){
        // updateTransition compares the result of this method with null to choose between create
        // and update.
        TransitionEntity transitionEntity = transitionDao.findTransition(id);
        Transition transition = BeanMapper.map(transitionEntity, Transition.class);

        joinTemplate.joinQuery(transition);

        return transition;
    }

    @Override
    public List<Transition> findAllTransition(){
        // Returns all rows as models, each list passed through the join before it is returned.
        List<TransitionEntity> transitionEntityList = transitionDao.findAllTransition();
        List<Transition> transitionList = BeanMapper.mapList(transitionEntityList,Transition.class);

        joinTemplate.joinQuery(transitionList);

        return transitionList;
    }

    @Override
    public List<Transition> findTransitionList(TransitionQuery transitionQuery){
        List<TransitionEntity> transitionEntityList = transitionDao.findTransitionList(transitionQuery);
        List<Transition> transitionList = BeanMapper.mapList(transitionEntityList,Transition.class);

        joinTemplate.joinQuery(transitionList);
        return transitionList;
    }

    @Override
    public Pagination<Transition> findTransitionPage(TransitionQuery transitionQuery){
        // The DAO's page holds entities. Only its data list is mapped and joined, and
        // PaginationBuilder.build then pairs the DAO's page with the new model list.
        Pagination<TransitionEntity> pagination = transitionDao.findTransitionPage(transitionQuery);
        List<Transition> transitionList = BeanMapper.mapList(pagination.getDataList(),Transition.class);

        joinTemplate.joinQuery(transitionList);

        return PaginationBuilder.build(pagination,transitionList);
    }
}
