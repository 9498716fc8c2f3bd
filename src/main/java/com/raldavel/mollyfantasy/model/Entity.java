package com.raldavel.mollyfantasy.model;

import java.io.Serializable;

/**
 * 实体类的基类。<br>
 * 描述：所有实体类都实现Serializable支持序列化
 */
public class Entity implements Serializable {

}
