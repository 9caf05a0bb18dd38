/*
 * Base for transfer objects that only inherits BaseDO's JSON rendering and declares its own
 * serialVersionUID.
 */
package com.cydator.app.biz.dataobject;

/**
 * dto基类,toString输出json
 * 
 *
 */
public abstract class BaseDTO extends BaseDO {
	
	private static final long serialVersionUID = 9063049070736709105L;

}
