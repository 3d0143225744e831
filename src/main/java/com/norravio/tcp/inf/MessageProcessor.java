/*
 * Callback that receives each parsed inbound datagram that is not a ping acknowledgement.
 */
package com.norravio.tcp.inf;

import com.norravio.tcp.model.Datagram;

/**
 *  作为所有报文处理的统一上层接口。
 */
public  interface MessageProcessor  {
	void messageHandle(Datagram datagram) ;
}
