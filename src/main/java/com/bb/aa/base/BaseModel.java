package com.bb.aa.base;

import java.io.Serializable;

/**
 * Common base of the plain data models, so they can travel in bundles and intents.
 */
public class BaseModel implements Serializable {
}
