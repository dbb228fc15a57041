/*
 * Builds the step lists for an order-progress view. Each step pairs a label, an order status, an
 * active icon, an inactive icon and a completed flag. The delivery list and the pickup list each
 * use three statuses. A step counts as completed when its status comes at or before the current
 * status in the fixed order PENDING, INSTORE, PACKED, DISPATCHED, COMPLETED, CANCELLED.
 */
package com.raltedor.platformapplication.model;

import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderStateHolder {

	public Order.Status state;
	/**
	 * text, iconSelected and iconUnselected hold Android resource ids, not literal values.
	 */
	public int text;
	public int iconSelected;
	public int iconUnselected;
	public boolean completed;

	OrderStateHolder(int text, Order.Status state, int iconSelected, int iconUnselected, boolean completed) {
		this.text = text;
		this.state = state;
		this.iconSelected = iconSelected;
		this.iconUnselected = iconUnselected;
		this.completed = completed;
	}

	/**
	 * Marks every status from the start of the fixed order up to and including state. PACKED marks
	 * PENDING, INSTORE and PACKED. A state that is not in the list, such as null, marks all six.
	 */
	private static HashMap<Order.Status, Boolean> getCompletedStates(Order.Status state) {
		HashMap<Order.Status, Boolean> hashMap = new HashMap<>();
		List<Order.Status> list = getOrderStates();
		for (Order.Status os : list) {
			hashMap.put(os, true);
			if (os == state)
				break;
		}

		return hashMap;
	}

	private static ArrayList<Order.Status> getOrderStates() {
		ArrayList<Order.Status> orderStates = new ArrayList<>();
		orderStates.add(Order.Status.PENDING);
		orderStates.add(Order.Status.INSTORE);
		orderStates.add(Order.Status.PACKED);
		orderStates.add(Order.Status.DISPATCHED);
		orderStates.add(Order.Status.COMPLETED);
		orderStates.add(Order.Status.CANCELLED);
		return orderStates;
	}

	public static List<OrderStateHolder> getDeliveryList(Order.Status currentState) {
		List<OrderStateHolder> states = new ArrayList<>();
		HashMap<Order.Status, Boolean> completedStatesMap = getCompletedStates(currentState);
		states.add(new OrderStateHolder(R.string.picking_under_process, Order.Status.PENDING, R.drawable.ic_picking_active, R.drawable.ic_pending__inactive, false));
		states.add(new OrderStateHolder(R.string.on_the_way, Order.Status.DISPATCHED, R.drawable.ic_pick_up_active, R.drawable.ic_pick_up_inactive, false));
		states.add(new OrderStateHolder(R.string.delivered, Order.Status.COMPLETED, R.drawable.ic_done_white_18dp, R.drawable.ic_done_grey_18dp, false));
		for (OrderStateHolder orderState : states) {
			// With DISPATCHED as the current status, "picking" and "on the way" are completed and
			// "delivered" is not. CANCELLED comes last in the order, so a cancelled order shows
			// all three steps completed.
			orderState.completed = completedStatesMap.containsKey(orderState.state);
		}
		return states;
	}

	public static List<OrderStateHolder> getPickupList(Order.Status currentState) {
		List<OrderStateHolder> states = new ArrayList<>();
		HashMap<Order.Status, Boolean> completedStatesMap = getCompletedStates(currentState);
		states.add(new OrderStateHolder(R.string.picking_under_process, Order.Status.PENDING, R.drawable.ic_picking_in_process_active, R.drawable.ic_picking_in_process_inactive, false));
		states.add(new OrderStateHolder(R.string.ready_for_pickup, Order.Status.PACKED, R.drawable.ic_ready_to_pick_up_active, R.drawable.ic_ready_to_pick_up_inactive, false));
		states.add(new OrderStateHolder(R.string.completed, Order.Status.COMPLETED, R.drawable.ic_done_white_18dp, R.drawable.ic_done_grey_18dp, false));
		for (OrderStateHolder orderState : states) {
			// With PACKED as the current status, the first two pickup steps are completed and the
			// last one is not.
			orderState.completed = completedStatesMap.containsKey(orderState.state);
		}
		return states;
	}

}
