/*
 * Maps a state node to one row of the state_node table, keyed by the string column id and carrying
 * only a name.
 */
package io.wellazo.flow.statenode.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 状态节点
 */
@Entity
@Table(name = "state_node")
public class StateNodeEntity implements Serializable {

    /**
     * The primary key has no generator annotation, so the id must be set on the entity before it
     * is saved.
     */
    @Id
    @Column(name = "id")
    private String id;

    @Column(name = "name")
    private String name;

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
}
