/*
 * Order operations, each taking a DTO and answering with an OrderResultDTO; create and query share
 * the same request type.
 */
package com.cydator.app.biz.order.service;

import com.cydator.app.biz.order.dto.OrderDTO;
import com.cydator.app.biz.order.dto.OrderResultDTO;
import com.cydator.app.biz.order.dto.PayDTO;

public interface OrderService {

	OrderResultDTO createOrder(OrderDTO orderDTO);

	OrderResultDTO pay(PayDTO payDTO);

	OrderResultDTO queryOrder(OrderDTO orderDTO);

}
