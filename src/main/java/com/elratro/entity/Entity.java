/*
 * A serializable record pairing an integer id with a cache key.
 */
package com.elratro.entity;

import java.io.Serializable;

public class Entity implements Serializable {

	public int id;
	public String cacheKey;
}
