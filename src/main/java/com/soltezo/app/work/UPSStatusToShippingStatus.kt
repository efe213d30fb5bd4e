/*
 * Maps a free-text carrier tracking description onto the app's ShippingStatus categories. The text
 * is lowercased with Locale.ROOT and checked first for one prefix rule. If that does not match, it
 * is compared whole against a long table of known lowercase phrases. Any text the table does not
 * cover becomes ShippingStatus.UNKNOWN. The function reads no shared state and has no side
 * effects, so callers can use it from any thread and in any order.
 */
package com.soltezo.app.work

import com.soltezo.app.tracker.model.enums.ShippingStatus
import java.util.Locale

fun upsStatusToShippingStatus(status: String): ShippingStatus {
    // Lowercasing with Locale.ROOT keeps the result the same whatever the device locale is, so
    // case mapping does not change with the default language. Any text beginning with this phrase
    // counts as in transit, whatever follows it. For example, "Delivery Rescheduled For Tuesday"
    // becomes "delivery rescheduled for tuesday", passes the prefix test and returns IN_TRANSIT.
    // This prefix test covers messages whose tail varies, which the exact-match table below cannot
    // list. The plain key "delivery rescheduled" lacks the trailing "for", so it does not pass
    // this test and is handled by the table instead.
    if (status.lowercase(Locale.ROOT).startsWith(
            "delivery rescheduled for", true
        )
    ) {
        // Returns early, so the table is never consulted for prefixed messages. This happens even
        // when a table key begins with the same words.
        return ShippingStatus.IN_TRANSIT
    }

    // Kotlin compares a when subject of type String against each branch with equals, in order, and
    // takes the first match, so the check is exact and case-sensitive. Every key is already
    // lowercase, which is why the subject is lowercased again here. For example, "Delivered"
    // becomes "delivered" and maps to DELIVERED, while "Delivered." with a trailing period matches
    // no key and returns UNKNOWN. Several keys contain literal " -> " sequences, such as "delivery
    // attempted -> funds needed", and these match only text carrying that arrow exactly. The else
    // branch makes the function total, so callers always receive a ShippingStatus and never null.
    return when (status.lowercase(Locale.ROOT)) {
        "your package may be delayed due to a required x-ray inspection." -> ShippingStatus.IN_TRANSIT
        "disruption in network - tractor trailer" -> ShippingStatus.IN_TRANSIT
        "authorize shipment release was utilized" -> ShippingStatus.IN_TRANSIT
        "deliver to original address requested" -> ShippingStatus.IN_TRANSIT
        "your shipment is being held under the general order regulations and may be taken into customs possession." -> ShippingStatus.IN_TRANSIT
        "the receiver arranged to pick up the package at a ups facility. pickup must be made within 5 business days." -> ShippingStatus.IN_TRANSIT
        "return label left with customer" -> ShippingStatus.INFO_RECEIVED
        "delivery address changed" -> ShippingStatus.IN_TRANSIT
        "we were unable to obtain complete address information for your package." -> ShippingStatus.EXCEPTION
        "the ups proactive response\u00ae intercept for your package was completed." -> ShippingStatus.IN_TRANSIT
        "your package was quarantined as requested by a government regulatory agency." -> ShippingStatus.IN_TRANSIT
        " it is being sent to the postal recovery site." -> ShippingStatus.IN_TRANSIT
        "package awaiting delivery scan from usps." -> ShippingStatus.IN_TRANSIT
        "second delivery attempted" -> ShippingStatus.ATTEMPT_FAIL
        "ups access point\u2122 location closed and package not delivered. another attempt will be made to ups access point\u2122 location." -> ShippingStatus.ATTEMPT_FAIL
        "we've confirmed arrangements." -> ShippingStatus.IN_TRANSIT
        "we're not able to deliver this package to the selected ups access point\u2122. we're contacting the receiver for an alternate location." -> ShippingStatus.IN_TRANSIT
        "the package remains at the ups access point\u2122 location and is reaching the maximum days allowed to be held." -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "the description of the contents of your package does not match the documentation." -> ShippingStatus.EXCEPTION
        "we've scheduled an inspection of the damaged contents and packaging. we'll provide the sender with the results." -> ShippingStatus.EXCEPTION
        "we're working to deliver your package as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "received by agent export processing site. preparing for final mile delivery." -> ShippingStatus.IN_TRANSIT
        "the receiver requested a temporary change to the delivery address." -> ShippingStatus.IN_TRANSIT
        "confirmed arrival at final carrier b/l point" -> ShippingStatus.IN_TRANSIT
        "the package has been damaged and the receiver has the merchandise. we will notify the sender." -> ShippingStatus.EXCEPTION
        "the receiver doesn't accept c.o.d.s and refused the delivery." -> ShippingStatus.ATTEMPT_FAIL
        "due to operating conditions, your delivery may be delayed." -> ShippingStatus.IN_TRANSIT
        "we have upgraded the package as requested by the receiver." -> ShippingStatus.IN_TRANSIT
        "return to sender confirmed" -> ShippingStatus.RETURNED_TO_SENDER
        "we tried to deliver the package, but were unable to receive payment. a second attempt will be made the next business day" -> ShippingStatus.ATTEMPT_FAIL
        "the address label is illegible. this may delay delivery. we're attempting to update the address." -> ShippingStatus.IN_TRANSIT
        "return to shipper required for compliance reasons" -> ShippingStatus.RETURNED_TO_SENDER
        "delivery could not be made to the original ups access point\u2122. pkg will be delivered to another nearby ups access point\u2122." -> ShippingStatus.IN_TRANSIT
        "left at customer's location" -> ShippingStatus.DELIVERED
        "a mechanical failure has caused a delay. we will update the delivery date as soon as possible." -> ShippingStatus.IN_TRANSIT
        "your package has been delayed due to an export gateway hold." -> ShippingStatus.IN_TRANSIT
        "the service selected is not available to this destination address. this has delayed delivery." -> ShippingStatus.IN_TRANSIT
        "eta at port of discharge" -> ShippingStatus.IN_TRANSIT
        "your ups surepost\u00ae package was transferred to the wrong post office. it is being corrected." -> ShippingStatus.IN_TRANSIT
        "merchandise missing, balance is being delivered. ups will notify the sender with details of the damage." -> ShippingStatus.EXCEPTION
        "we're returning this package to the sender as requested by the receiver." -> ShippingStatus.RETURNED_TO_SENDER
        "location scan" -> ShippingStatus.IN_TRANSIT
        "merchandise left with receiver. ups will notify the sender with details of the damage." -> ShippingStatus.EXCEPTION
        "a mechanical failure has delayed delivery. we're adjusting plans to deliver your package as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "package in transit and scheduled for ups delivery attempt to recipient on next ups business day." -> ShippingStatus.IN_TRANSIT
        "received into ups possession" -> ShippingStatus.IN_TRANSIT
        "your shipment is being reviewed for duties that may apply; additional research is required before submission to customs." -> ShippingStatus.IN_TRANSIT
        "ups my choice\u00ae member's chosen ups access point\u2122 preferences are not available." -> ShippingStatus.ATTEMPT_FAIL
        "ups access point\u2122 possession" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "your package was forwarded to a government agency for investigation." -> ShippingStatus.IN_TRANSIT
        "package delivery was missed" -> ShippingStatus.ATTEMPT_FAIL
        "in transit by post office" -> ShippingStatus.IN_TRANSIT
        "the consignee did not want the order and refused this delivery" -> ShippingStatus.EXCEPTION
        "your package was upgraded to a new service level." -> ShippingStatus.IN_TRANSIT
        "scheduled for delivery today." -> ShippingStatus.IN_TRANSIT
        "delivery attempted -> adult signature required" -> ShippingStatus.ATTEMPT_FAIL
        "customer was not available on 1st attempt. delivery will be made to a nearby ups access point\u2122 for customer to pick up." -> ShippingStatus.ATTEMPT_FAIL
        "the receiver has moved. we're  attempting to obtain a new delivery address for this receiver." -> ShippingStatus.ATTEMPT_FAIL
        "arrived at post office" -> ShippingStatus.IN_TRANSIT
        "we are returning the package to the sender as the receiver requested." -> ShippingStatus.RETURNED_TO_SENDER
        "addressee unknown" -> ShippingStatus.ATTEMPT_FAIL
        "we're returning this package to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "on vehicle for delivery" -> ShippingStatus.OUT_FOR_DELIVERY
        "held for future delivery" -> ShippingStatus.IN_TRANSIT
        "the shipment is being held by brokerage for reasons beyond ups' control." -> ShippingStatus.IN_TRANSIT
        "as requested by the receiver, we have updated the address." -> ShippingStatus.IN_TRANSIT
        "delivered by local post office" -> ShippingStatus.DELIVERED
        "shipment received, package acceptance pending" -> ShippingStatus.IN_TRANSIT
        "electronic shipment information received for package by international carrier" -> ShippingStatus.INFO_RECEIVED
        "package processed by post office" -> ShippingStatus.IN_TRANSIT
        "the receiver requested an alternate delivery address. the request is in progress." -> ShippingStatus.IN_TRANSIT
        "we're investigating the damage claim." -> ShippingStatus.EXCEPTION
        "the package has been sent to ups lost and found." -> ShippingStatus.EXCEPTION
        "post office attempted delivery" -> ShippingStatus.ATTEMPT_FAIL
        "adverse weather conditions occurred which may result in a service delay" -> ShippingStatus.IN_TRANSIT
        "received by the post office" -> ShippingStatus.IN_TRANSIT
        "moved, left no address" -> ShippingStatus.ATTEMPT_FAIL
        "your package is currently at the ups access point\u2122 and ready to be returned to ups." -> ShippingStatus.INFO_RECEIVED
        "shipment info received by international carrier" -> ShippingStatus.IN_TRANSIT
        "departure from origin mail innovations facility" -> ShippingStatus.IN_TRANSIT
        "we've submitted documentation to a government agency other than customs and are awaiting a response." -> ShippingStatus.IN_TRANSIT
        "we tried to deliver the package again, but need an adult signature. a final attempt will be made the next business day." -> ShippingStatus.ATTEMPT_FAIL
        "package returned to sender by post office due to incorrect address. contact sender for further assistance." -> ShippingStatus.RETURNED_TO_SENDER
        "the suite number is either missing or incorrect. this may delay delivery. we're attempting to update the address." -> ShippingStatus.IN_TRANSIT
        "the shipment is being held. commodity description information must be validated by the sender or importer." -> ShippingStatus.IN_TRANSIT
        "the package has been abandoned." -> ShippingStatus.EXCEPTION
        "returned to sender by post office " -> ShippingStatus.RETURNED_TO_SENDER
        "the receiver requested a customs broker other than ups." -> ShippingStatus.IN_TRANSIT
        "second pickup attempted" -> ShippingStatus.INFO_RECEIVED
        "the package was refused by the receiver and will be returned to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "in transit" -> ShippingStatus.IN_TRANSIT
        "your package is being processed at the clearance agency." -> ShippingStatus.IN_TRANSIT
        "the package is delayed due to a eurotunnel traffic disruption. we are adjusting delivery plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "we've corrected the postal code, and the package is on it's way to the updated address." -> ShippingStatus.IN_TRANSIT
        "receiver acknowledges receipt" -> ShippingStatus.IN_TRANSIT
        "delivery has been rescheduled due to  holiday closures." -> ShippingStatus.IN_TRANSIT
        "package returned to sender by international carrier because it remained unclaimed by addressee. contact sender" -> ShippingStatus.RETURNED_TO_SENDER
        "your package is delayed due to simplified/consolidated entry. additional import information or documents are required." -> ShippingStatus.IN_TRANSIT
        "in transit to international processing facility" -> ShippingStatus.IN_TRANSIT
        "the receiving business was closed at the time of the second delivery attempt. a final attempt will be made." -> ShippingStatus.ATTEMPT_FAIL
        "damaged merchandise discarded, balance being delivered. ups will notify the sender with details of the damage." -> ShippingStatus.EXCEPTION
        "air traffic control resulted in a delay. we will update the delivery date as soon as possible." -> ShippingStatus.IN_TRANSIT
        "the package is being processed for clearance." -> ShippingStatus.IN_TRANSIT
        "package received for processing by ups mail innovations" -> ShippingStatus.IN_TRANSIT
        "package returned to sender by international carrier because the item was refused by the addressee. contact sender" -> ShippingStatus.RETURNED_TO_SENDER
        "we received a request from the receiver to reschedule the delivery." -> ShippingStatus.IN_TRANSIT
        "we tried to deliver to the business, but it was closed. a second attempt will be made the next business day." -> ShippingStatus.ATTEMPT_FAIL
        "the sender requested that we hold this package." -> ShippingStatus.EXCEPTION
        "this returned package requires an export invoice for duty relief." -> ShippingStatus.IN_TRANSIT
        "per the receiver's request, the package is being held for pickup. pickup must be made within 5 business days." -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "received by the local post office" -> ShippingStatus.IN_TRANSIT
        "picked up" -> ShippingStatus.IN_TRANSIT
        "package departed international carrier facility" -> ShippingStatus.IN_TRANSIT
        "the receiver arranged for same-day pickup at a ups facility." -> ShippingStatus.IN_TRANSIT
        "a missing commercial invoice is causing a delay." -> ShippingStatus.IN_TRANSIT
        "package is currently being held because we're unable to contact the receiver." -> ShippingStatus.IN_TRANSIT
        "a movement reference number (mrn) or internal transaction number is required for export because of package value." -> ShippingStatus.IN_TRANSIT
        "brokerage released the package. it will be processed through a clearing agency before final release to ups." -> ShippingStatus.IN_TRANSIT
        "your package has been delayed by customs or other government agency." -> ShippingStatus.IN_TRANSIT
        "upgrade completed; deliver to another address." -> ShippingStatus.IN_TRANSIT
        "ups is preparing your package for clearance. we will notify you if additional information is needed." -> ShippingStatus.IN_TRANSIT
        "we tried to pick up the package again, but it was not ready. a final attempt will be made the next business day." -> ShippingStatus.IN_TRANSIT
        "the package is being held for pickup as the receiver requested. pickup must be made within 5 business days." -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "the shipment value is missing from the invoice and is required for clearance. we're working to obtain this information." -> ShippingStatus.IN_TRANSIT
        "missing information from the sender may delay delivery. we are working to obtain this information." -> ShippingStatus.IN_TRANSIT
        "your package was released by the clearing agency." -> ShippingStatus.IN_TRANSIT
        "hold at ups access point confirmed" -> ShippingStatus.INFO_RECEIVED
        "pickup attempted" -> ShippingStatus.INFO_RECEIVED
        "your package was released by the customs agency." -> ShippingStatus.IN_TRANSIT
        "we're attempting to contact the receiver to request additional information." -> ShippingStatus.IN_TRANSIT
        "cleared import customs" -> ShippingStatus.IN_TRANSIT
        "shipment is at ups freight location waiting for disposition from customer" -> ShippingStatus.IN_TRANSIT
        "we corrected the address as the sender requested." -> ShippingStatus.IN_TRANSIT
        "the receiver has picked up the package." -> ShippingStatus.DELIVERED
        "claim issued." -> ShippingStatus.EXCEPTION
        "import c.o.d. charges are due for this package. select pay now." -> ShippingStatus.IN_TRANSIT
        "package routed to wrong post office. package will be transferred to correct post office for delivery." -> ShippingStatus.IN_TRANSIT
        "the receiving business was closed." -> ShippingStatus.ATTEMPT_FAIL
        "a late flight has caused a delay. we will update the delivery date as soon as possible." -> ShippingStatus.IN_TRANSIT
        "your package was released for delivery by the clearing agency." -> ShippingStatus.IN_TRANSIT
        "we're in the process of returning this package to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "an emergency situation or severe weather condition has delayed delivery." -> ShippingStatus.IN_TRANSIT
        "uncontrollable events have delayed delivery. we are adjusting delivery plans as quickly as possible. please check back on the next business day for updates." -> ShippingStatus.IN_TRANSIT
        "the receiver was not available at the time of the second delivery attempt. a final attempt will be made." -> ShippingStatus.ATTEMPT_FAIL
        "we've rescheduled this delivery." -> ShippingStatus.IN_TRANSIT
        "package delivered by local post office" -> ShippingStatus.DELIVERED
        "an adult signature is required to complete this delivery. ups will make a final attempt." -> ShippingStatus.ATTEMPT_FAIL
        "we will deliver the package to the original receiver's address as the receiver requested." -> ShippingStatus.IN_TRANSIT
        "package was forwarded to the addressee's address that is on file with the post office" -> ShippingStatus.IN_TRANSIT
        "departure" -> ShippingStatus.IN_TRANSIT
        "international carrier is preparing package return" -> ShippingStatus.IN_TRANSIT
        "package must be picked up within 5 business days." -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "please contact ups for additional information." -> ShippingStatus.EXCEPTION
        "usps in possession of item" -> ShippingStatus.IN_TRANSIT
        "in transit to ups" -> ShippingStatus.IN_TRANSIT
        "the city name in the address is incorrect. this may delay delivery. we're attempting to update the address." -> ShippingStatus.IN_TRANSIT
        "directions to the address are required to complete delivery. we are attempting to update this information." -> ShippingStatus.IN_TRANSIT
        "request canceled" -> ShippingStatus.EXCEPTION
        "notice left -> receptacle full/item oversized" -> ShippingStatus.ATTEMPT_FAIL
        "weather may cause delay" -> ShippingStatus.IN_TRANSIT
        "the receiving business was closed and delivery has been rescheduled for the next business day." -> ShippingStatus.ATTEMPT_FAIL
        "additional attempt requested" -> ShippingStatus.IN_TRANSIT
        "the receiver has canceled the product order and refused delivery." -> ShippingStatus.EXCEPTION
        "the package is being returned to the sender at a different service level." -> ShippingStatus.RETURNED_TO_SENDER
        "we tried to deliver your package, but we were unable to collect funds. we'll try again on the next business day." -> ShippingStatus.IN_TRANSIT
        "the receiver was not available at the time of the delivery attempt." -> ShippingStatus.ATTEMPT_FAIL
        "damaged merchandise discarded, balance being returned. ups will notify the sender with the details." -> ShippingStatus.EXCEPTION
        "ups cannot deliver to p.o. boxes. we'll deliver the package to the updated address." -> ShippingStatus.ATTEMPT_FAIL
        "sorted at ups facility" -> ShippingStatus.IN_TRANSIT
        "your package is in transit." -> ShippingStatus.IN_TRANSIT
        "package picked-up by agent at post office" -> ShippingStatus.DELIVERED
        "the delivery location is vacant." -> ShippingStatus.EXCEPTION
        "the address label became detached from the package. the sender will be notified." -> ShippingStatus.IN_TRANSIT
        "your package is in transit to the ups facility." -> ShippingStatus.IN_TRANSIT
        "the shipment value is missing from the invoice and is required for clearance. we're working to obtain this information from the sender." -> ShippingStatus.IN_TRANSIT
        "upgrade confirmed" -> ShippingStatus.INFO_RECEIVED
        "we must contact the receiver for import requirements to clear the package, but the receiver's phone # is invalid." -> ShippingStatus.EXCEPTION
        "arrived at destination country" -> ShippingStatus.IN_TRANSIT
        "the package is scheduled for transfer to the post office by the next business day. allow at least two days for delivery." -> ShippingStatus.IN_TRANSIT
        "clearance completed" -> ShippingStatus.IN_TRANSIT
        "shipment misrouted" -> ShippingStatus.IN_TRANSIT
        "delivered to a locker" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "package received at export site" -> ShippingStatus.IN_TRANSIT
        "we will return the package to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "the receiving business was closed at the time of the final delivery attempt." -> ShippingStatus.ATTEMPT_FAIL
        "delivery appointment date" -> ShippingStatus.IN_TRANSIT
        "the receiver asked that we hold the package for pickup." -> ShippingStatus.IN_TRANSIT
        "claim approved" -> ShippingStatus.EXCEPTION
        "a government agency has placed a hold on your package." -> ShippingStatus.IN_TRANSIT
        "package arrived in destination country" -> ShippingStatus.IN_TRANSIT
        "address change confirmed" -> ShippingStatus.IN_TRANSIT
        "hold for instructions confirmed" -> ShippingStatus.IN_TRANSIT
        "the post office attempted to deliver your ups surepost\u00ae package and left a delivery notice with instructions." -> ShippingStatus.ATTEMPT_FAIL
        "returning" -> ShippingStatus.RETURNED_TO_SENDER
        "severe weather delay" -> ShippingStatus.IN_TRANSIT
        "your package has been delayed due to events beyond our control. we're adjusting delivery plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "consignee refused part of shipment; balance delivered" -> ShippingStatus.DELIVERED
        "arrived at usps facility" -> ShippingStatus.IN_TRANSIT
        "the sender must provide a unique customs identification number so that the package can be cleared." -> ShippingStatus.IN_TRANSIT
        "delivery exception, local weather delay" -> ShippingStatus.IN_TRANSIT
        "the package was transferred to a local agent and rescheduled for delivery." -> ShippingStatus.IN_TRANSIT
        "the request for this package was cancelled." -> ShippingStatus.EXCEPTION
        "departure scan" -> ShippingStatus.IN_TRANSIT
        "order processed -> in transit to ups" -> ShippingStatus.IN_TRANSIT
        "package has been received from ups access point\u2122 location. ups will process as necessary." -> ShippingStatus.IN_TRANSIT
        "exporter power of attorney documentation is required for clearance. we're working to obtain this information." -> ShippingStatus.IN_TRANSIT
        "your package may be delayed. we are adjusting delivery plans." -> ShippingStatus.IN_TRANSIT
        "as requested, the ups my choice\u00ae delivery change was completed." -> ShippingStatus.IN_TRANSIT
        "ups was not able to secure an adult signature for this delivery. delivery was not made." -> ShippingStatus.ATTEMPT_FAIL
        "a phone number is required for clearance or delivery. we're working to obtain this information." -> ShippingStatus.IN_TRANSIT
        "held for future delivery requested" -> ShippingStatus.IN_TRANSIT
        "we've contacted the receiver because sender/importer validation is required by customs before release." -> ShippingStatus.IN_TRANSIT
        "your package is awaiting release from the clearing agency for formal entry at the export location." -> ShippingStatus.IN_TRANSIT
        "all merchandise is being returned. ups will notify the sender with details of the damage." -> ShippingStatus.EXCEPTION
        "vacant" -> ShippingStatus.ATTEMPT_FAIL
        "we've requested a ups proactive response\u00ae intercept for this package." -> ShippingStatus.IN_TRANSIT
        "delivery to ups access point\u2122 location was unsuccessful. we will make a second attempt at the receiver's address." -> ShippingStatus.ATTEMPT_FAIL
        "package remains at ups access point\u2122 and is reaching final day for retrieval by customer" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "a new tracking number was assigned to this package.  use the new tracking number for status updates." -> ShippingStatus.IN_TRANSIT
        "a government agency delayed the package during the aviation security screening." -> ShippingStatus.IN_TRANSIT
        "picked up by ups" -> ShippingStatus.IN_TRANSIT
        "severe weather conditions have delayed delivery until the next business day." -> ShippingStatus.IN_TRANSIT
        "receiver canceled the hold. we will deliver the package to the receiver's address." -> ShippingStatus.IN_TRANSIT
        "return to sender" -> ShippingStatus.RETURNED_TO_SENDER
        "your package exceeds the maximum weight we can accept." -> ShippingStatus.EXCEPTION
        "awaiting scheduled departure" -> ShippingStatus.IN_TRANSIT
        "import charges are due for this package. select pay now (where available) or pay at delivery." -> ShippingStatus.IN_TRANSIT
        "intercept request was successfully completed." -> ShippingStatus.IN_TRANSIT
        "your package is awaiting clearance related to the department of alcohol, tobacco & firearms requirements." -> ShippingStatus.IN_TRANSIT
        "the post office attempted delivery, but the receiver refused delivery." -> ShippingStatus.EXCEPTION
        "documents turned over to ups broker" -> ShippingStatus.IN_TRANSIT
        "depature scan -> enroute to usps" -> ShippingStatus.IN_TRANSIT
        "we tried to deliver to the business again, but it was closed. a final attempt will be made the next business day." -> ShippingStatus.ATTEMPT_FAIL
        "shipment is pending resolution" -> ShippingStatus.IN_TRANSIT
        "your package was cleared after the scheduled transport departure. we will reschedule for the next available departure." -> ShippingStatus.IN_TRANSIT
        "delivery change requested -> hold for pickup" -> ShippingStatus.IN_TRANSIT
        "package departed ups mail innovations facility enroute to usps for induction" -> ShippingStatus.IN_TRANSIT
        "pickup canceled" -> ShippingStatus.EXCEPTION
        "the street number is incorrect. this may delay delivery. we're attempting to update the address." -> ShippingStatus.IN_TRANSIT
        "registered with clearing agency. shipment release pending clearing agency review" -> ShippingStatus.IN_TRANSIT
        "importer power of attorney documentation is required for clearance. we're working to obtain this information." -> ShippingStatus.IN_TRANSIT
        "your package has cleared customs and will be placed on the next available departure." -> ShippingStatus.IN_TRANSIT
        "your package was sent back to the post office for delivery." -> ShippingStatus.IN_TRANSIT
        "the package is awaiting clearing agency review." -> ShippingStatus.IN_TRANSIT
        "the post office indicates your ups surepost\u00ae package may be delayed due to a weather or emergency situation." -> ShippingStatus.IN_TRANSIT
        "your package is pending release from a non-ups broker. contact the non-ups broker for additional information." -> ShippingStatus.IN_TRANSIT
        "order information received by ups mail innovations, label ready for use" -> ShippingStatus.INFO_RECEIVED
        "reschedule delivery confirmed" -> ShippingStatus.IN_TRANSIT
        "the package has been damaged and the sender will be notified." -> ShippingStatus.EXCEPTION
        "delivery to ups access point\u2122 location is pending." -> ShippingStatus.IN_TRANSIT
        "the package was not picked up at the ups access point\u2122 location by the expiration date and is being returned to sender." -> ShippingStatus.RETURNED_TO_SENDER
        "the receiver was not available for delivery. we'll make a second attempt the next business day." -> ShippingStatus.ATTEMPT_FAIL
        "all merchandise is being delivered. ups will notify the sender with details of the damage." -> ShippingStatus.DELIVERED
        "package delivery was missed due to unavailable addressee or closed office" -> ShippingStatus.ATTEMPT_FAIL
        "package has been dispatched from the usps international service center for final delivery to receiver." -> ShippingStatus.IN_TRANSIT
        "we've missed the scheduled transfer time. this may cause a delay." -> ShippingStatus.IN_TRANSIT
        "insufficient address" -> ShippingStatus.ATTEMPT_FAIL
        "address information is missing. the package was returned to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "package arrived at post office pick-up point" -> ShippingStatus.IN_TRANSIT
        "delivered to ups access point\u2122 awaiting customer pickup" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "as requested by the receiver, we'll hold the package, and contact them for instruction before submitting for clearance." -> ShippingStatus.IN_TRANSIT
        "no such number" -> ShippingStatus.ATTEMPT_FAIL
        "we were unable to obtain additional address information." -> ShippingStatus.EXCEPTION
        "order shipped" -> ShippingStatus.IN_TRANSIT
        "the package was not ready at the time of the second pickup attempt. a final attempt will be made." -> ShippingStatus.ATTEMPT_FAIL
        "the receiver disputes or refuses to pay duty or taxes for the package." -> ShippingStatus.EXCEPTION
        "package delivered by local post office." -> ShippingStatus.DELIVERED
        "shipment acceptance at international carrier" -> ShippingStatus.IN_TRANSIT
        "departed from facility" -> ShippingStatus.IN_TRANSIT
        "we're unable to deliver your package on schedule." -> ShippingStatus.IN_TRANSIT
        "the apartment number is either missing or incorrect. this may delay delivery. we're attempting to update the address." -> ShippingStatus.IN_TRANSIT
        "in transit to ups mail innovations" -> ShippingStatus.IN_TRANSIT
        "accepted by post office" -> ShippingStatus.IN_TRANSIT
        "held for customer pickup" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "security access required" -> ShippingStatus.ATTEMPT_FAIL
        "customer was not available when ups attempted delivery. will deliver to a nearby ups access point\u2122 for customer pick up." -> ShippingStatus.ATTEMPT_FAIL
        "return delivered to sender" -> ShippingStatus.RETURNED_TO_SENDER
        "some additional transit time is required since the receiver is located in a remote area." -> ShippingStatus.IN_TRANSIT
        "the address has been updated as the receiver requested." -> ShippingStatus.IN_TRANSIT
        "package was driver released" -> ShippingStatus.IN_TRANSIT
        "this damage being held at an agent location. ups will notify the sender with details of the damage." -> ShippingStatus.EXCEPTION
        "we were unable to deliver to the ups access point\u2122 location." -> ShippingStatus.EXCEPTION
        "return to sender requested" -> ShippingStatus.IN_TRANSIT
        "due to weather conditions, delivery has been rescheduled for the next business day." -> ShippingStatus.IN_TRANSIT
        "the post office forwarded the ups surepost\u00ae package to the receiver's address on file." -> ShippingStatus.IN_TRANSIT
        "the package will be delivered to the original receiver's address." -> ShippingStatus.IN_TRANSIT
        "drop-off" -> ShippingStatus.IN_TRANSIT
        "cleared customs" -> ShippingStatus.IN_TRANSIT
        "shipment is at a ups freight location" -> ShippingStatus.IN_TRANSIT
        "package held; ups will contact customer for further instructions" -> ShippingStatus.IN_TRANSIT
        "merchandise missing, balance being returned. ups will notify the sender with details of the damage." -> ShippingStatus.EXCEPTION
        "a hazardous materials irregularity occurred with this package. we'll contact the sender with additional information." -> ShippingStatus.IN_TRANSIT
        "your package is pending release from a government agency. release of the package to ups may take up to 10 days." -> ShippingStatus.IN_TRANSIT
        "the post office was unable to deliver the ups surepost\u00ae package and returned it to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "we're attempting to get further instructions and may return the shipment." -> ShippingStatus.IN_TRANSIT
        "package processed by international carrier" -> ShippingStatus.IN_TRANSIT
        "we've submitted documentation to a government agency and are awaiting a response." -> ShippingStatus.IN_TRANSIT
        "a missing commercial invoice is causing a delay. we are currently waiting for information from the sender." -> ShippingStatus.IN_TRANSIT
        "as requested, the package is moving in-bond to a non-ups off-site broker for clearance." -> ShippingStatus.IN_TRANSIT
        "we've contacted the sender." -> ShippingStatus.EXCEPTION
        "reminder to schedule redelivery of your item" -> ShippingStatus.IN_TRANSIT
        "receiver's customs broker has been assigned. the shipment is now released to move in transit." -> ShippingStatus.IN_TRANSIT
        "sender tendered the shipment to ups after the latest pickup time for the requested service. a day delay is likely." -> ShippingStatus.IN_TRANSIT
        "package transferred to post office" -> ShippingStatus.IN_TRANSIT
        "a government agency has requested a re-evaluation of the invoiced package value." -> ShippingStatus.IN_TRANSIT
        "shipment recorded but cannot be found. attempting to locate" -> ShippingStatus.EXCEPTION
        "post office attempted delivery and left a delivery notice at the location. contact post office per delivery notice." -> ShippingStatus.ATTEMPT_FAIL
        "your package is prepared for clearance." -> ShippingStatus.IN_TRANSIT
        "signed delivery notice" -> ShippingStatus.DELIVERED
        "dispatched from international service center" -> ShippingStatus.IN_TRANSIT
        "departed delivery location" -> ShippingStatus.OUT_FOR_DELIVERY
        "held in warehouse" -> ShippingStatus.IN_TRANSIT
        "package delivery was attempted" -> ShippingStatus.ATTEMPT_FAIL
        "the package contains articles that ups prohibits for international shipping." -> ShippingStatus.EXCEPTION
        "we'll be in your area and will deliver your ups surepost\u00ae package instead of the post office." -> ShippingStatus.IN_TRANSIT
        "shipment ready for ups" -> ShippingStatus.INFO_RECEIVED
        "package forwarded to receiver's address that is on file with the post office" -> ShippingStatus.IN_TRANSIT
        "order information received" -> ShippingStatus.INFO_RECEIVED
        "this package was abandoned by both the sender and receiver." -> ShippingStatus.EXCEPTION
        "the package will be forwarded to a ups facility in the destination city." -> ShippingStatus.IN_TRANSIT
        "held at post office, at customer request" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "package out for post office delivery" -> ShippingStatus.OUT_FOR_DELIVERY
        "shipment has been delivered to consignee" -> ShippingStatus.DELIVERED
        "arrival in united states; pending clearance" -> ShippingStatus.IN_TRANSIT
        "the delivery area is inaccessible due to a special event. we're adjusting plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "the package was abandoned by the customer and will be surrendered to customs." -> ShippingStatus.EXCEPTION
        "package undeliverable by post office, package disposed per instructions from the sender. contact sender." -> ShippingStatus.EXCEPTION
        "returned - damage reported" -> ShippingStatus.RETURNED_TO_SENDER
        "out for delivery to ups access point\u2122" -> ShippingStatus.OUT_FOR_DELIVERY
        "package has arrived at destination pick-up point" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "the driver was unable to collect funds on the second delivery attempt. a final attempt will be made." -> ShippingStatus.ATTEMPT_FAIL
        "arrived at ups facility" -> ShippingStatus.IN_TRANSIT
        "delivered" -> ShippingStatus.DELIVERED
        "an incident has occurred which may result in a service delay" -> ShippingStatus.IN_TRANSIT
        "on the way to a local ups access point\u2122" -> ShippingStatus.IN_TRANSIT
        "the receiver was not available at the time of the final delivery attempt." -> ShippingStatus.ATTEMPT_FAIL
        "a work stoppage at the receiver's location has prevented delivery." -> ShippingStatus.IN_TRANSIT
        "hold for courier confirmed" -> ShippingStatus.ATTEMPT_FAIL
        "your package was not received at the ups facility as originally scheduled. there may be a delivery delay." -> ShippingStatus.IN_TRANSIT
        "additional information is needed from the importer to provide duty relief for shipment repaired at origin." -> ShippingStatus.IN_TRANSIT
        "clearance in progress" -> ShippingStatus.IN_TRANSIT
        "in transit to united states" -> ShippingStatus.IN_TRANSIT
        "ups cannot deliver to p.o. boxes. we'll return the package to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "we rescheduled the delivery as the sender requested." -> ShippingStatus.IN_TRANSIT
        "your package contains hazardous materials. we will not transport this package by air." -> ShippingStatus.IN_TRANSIT
        "out for delivery today" -> ShippingStatus.OUT_FOR_DELIVERY
        "adverse weather may cause delay" -> ShippingStatus.IN_TRANSIT
        "package/shipment delivered" -> ShippingStatus.DELIVERED
        "we cannot deliver to an apo or fpo address. we're attempting to determine an alternate delivery address." -> ShippingStatus.IN_TRANSIT
        "as requested, the ups my choice\u00ae package will be delivered to the customer's preferred ups access point\u2122 location." -> ShippingStatus.IN_TRANSIT
        "package cleared by foreign customs office" -> ShippingStatus.IN_TRANSIT
        "delay -> attention needed" -> ShippingStatus.IN_TRANSIT
        "merchandise is missing. ups will notify the sender with additional details." -> ShippingStatus.EXCEPTION
        "the c.o.d. amount is missing from the label. we're attempting to update this information." -> ShippingStatus.IN_TRANSIT
        "the receiver has picked up their package." -> ShippingStatus.DELIVERED
        "we've left a notice about the package." -> ShippingStatus.ATTEMPT_FAIL
        "the receiving business was closed. we'll attempt to deliver the package the next business day." -> ShippingStatus.ATTEMPT_FAIL
        "delivery rescheduled" -> ShippingStatus.IN_TRANSIT
        "severe weather conditions have delayed delivery. /" -> ShippingStatus.IN_TRANSIT
        "warehouse scan" -> ShippingStatus.IN_TRANSIT
        "a required security check has delayed delivery." -> ShippingStatus.IN_TRANSIT
        "the package is being held for a future delivery date." -> ShippingStatus.IN_TRANSIT
        "the package has been redirected and forwarded to the delivery center." -> ShippingStatus.IN_TRANSIT
        "delivery will be delayed by one business day." -> ShippingStatus.IN_TRANSIT
        "we currently have the package. the receiver requested clearance by a non-ups broker." -> ShippingStatus.IN_TRANSIT
        "your package was damaged in transit. we will notify the sender with details." -> ShippingStatus.EXCEPTION
        "we're unable to contact the receiver." -> ShippingStatus.EXCEPTION
        "the receiver determined  this product order is late and has refused the delivery." -> ShippingStatus.EXCEPTION
        "a train derailment has delayed delivery by one business day." -> ShippingStatus.IN_TRANSIT
        "the package was not ready at the time of the first pickup attempt. a second attempt will be made." -> ShippingStatus.ATTEMPT_FAIL
        "customs clearance delay" -> ShippingStatus.IN_TRANSIT
        "your driver is arriving soon!" -> ShippingStatus.OUT_FOR_DELIVERY
        "ups surepost\u00ae package was upgraded and sent to receiver's preferred ups access point\u2122 location." -> ShippingStatus.IN_TRANSIT
        "your package arrived late to the destination city. you should expect at least one business day delay." -> ShippingStatus.IN_TRANSIT
        "held" -> ShippingStatus.IN_TRANSIT
        "package was missorted and was forwarded to the addressee's address that is on file with the post office" -> ShippingStatus.IN_TRANSIT
        "recent weather has caused delivery delays. recovery efforts are under way to deliver your package as soon as possible. /" -> ShippingStatus.IN_TRANSIT
        "deliver to a ups access point\u2122 location." -> ShippingStatus.IN_TRANSIT
        "unable to deliver to ups access point\u2122; will reattempt delivery to ups access point\u2122 the next business day" -> ShippingStatus.IN_TRANSIT
        "your package may be delayed due to address verification by the clearing agency." -> ShippingStatus.IN_TRANSIT
        "per the sender's request, the package will be held for pickup.  package must be picked up within 5 business days." -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "the driver was unable to collect funds on the final delivery attempt." -> ShippingStatus.ATTEMPT_FAIL
        "package processed by ups mail innovations origin facility" -> ShippingStatus.IN_TRANSIT
        "your package is being processed for submission to the fda or department of agriculture." -> ShippingStatus.IN_TRANSIT
        "returned to shipper" -> ShippingStatus.RETURNED_TO_SENDER
        "a non-ups labor dispute has delayed delivery by one business day." -> ShippingStatus.IN_TRANSIT
        "the entire shipment was not delivered." -> ShippingStatus.EXCEPTION
        "your package is being held for payment of duty and tax." -> ShippingStatus.IN_TRANSIT
        "we are working to obtain information or documentation required for clearance by customs." -> ShippingStatus.IN_TRANSIT
        "a delay has occurred due to late processing by ups brokerage. we are adjusting delivery plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "package delivered to customer" -> ShippingStatus.DELIVERED
        "receiver not available. ups access point\u2122 service canceled. will make 2nd delivery attempt at the receiver's address." -> ShippingStatus.ATTEMPT_FAIL
        "on hand at destination" -> ShippingStatus.DELIVERED
        "the receiver chose to keep the package." -> ShippingStatus.DELIVERED
        "delay" -> ShippingStatus.IN_TRANSIT
        "we've contacted the receiver to request additional information." -> ShippingStatus.IN_TRANSIT
        "we have updated the delivery information for your package." -> ShippingStatus.IN_TRANSIT
        "pickup scan" -> ShippingStatus.IN_TRANSIT
        "our driver requires security access for this delivery. we are attempting to obtain the access information." -> ShippingStatus.ATTEMPT_FAIL
        "delivery to a ups access point\u2122 location is pending." -> ShippingStatus.IN_TRANSIT
        "your shipment may arrive today after the delivery commitment time due to severe weather." -> ShippingStatus.IN_TRANSIT
        "we were unable to dispatch the trailer on time. this may cause a delay." -> ShippingStatus.IN_TRANSIT
        "package is delayed in transit. delivery will be rescheduled. check back or signup for ups my choice\u00ae to receive updates." -> ShippingStatus.IN_TRANSIT
        "we've received a request from the sender to return the package." -> ShippingStatus.IN_TRANSIT
        "your package cannot be delivered to a p.o. box. we're attempting to obtain an alternate delivery address." -> ShippingStatus.ATTEMPT_FAIL
        "ups delivery partner has shipment" -> ShippingStatus.IN_TRANSIT
        "customs is requesting clarification on invoice documentation.  sender or importer validation is required before release." -> ShippingStatus.IN_TRANSIT
        "we'll attempt to redeliver today." -> ShippingStatus.OUT_FOR_DELIVERY
        "pending release from non-ups broker" -> ShippingStatus.IN_TRANSIT
        "the receiver determined this is a duplicate product order and has refused the delivery." -> ShippingStatus.EXCEPTION
        "we have upgraded the package as requested." -> ShippingStatus.IN_TRANSIT
        "the package has been damaged. all merchandise has been discarded and the sender will be notified." -> ShippingStatus.EXCEPTION
        "your package will be delivered to an alternate address" -> ShippingStatus.IN_TRANSIT
        "export license documentation is missing and is required for clearance. we are working to obtain this information." -> ShippingStatus.IN_TRANSIT
        "processing for delivery" -> ShippingStatus.IN_TRANSIT
        "a valid id # (tax, personal, deferment) required for clearance is missing. we're working to obtain this information." -> ShippingStatus.IN_TRANSIT
        "the delivery information was updated in error. we've corrected the mistake." -> ShippingStatus.IN_TRANSIT
        "hold at ups access point requested" -> ShippingStatus.IN_TRANSIT
        "the addressee has moved and the package was forwarded to the addressee's address that is on file with the post office" -> ShippingStatus.IN_TRANSIT
        "unable to contact customer at primary number." -> ShippingStatus.EXCEPTION
        "icod charges have been billed to the receiver." -> ShippingStatus.IN_TRANSIT
        "the postal code for the receiver is incorrect. we are attempting to obtain correct postal code to complete delivery." -> ShippingStatus.ATTEMPT_FAIL
        "duties or taxes are due on this package." -> ShippingStatus.IN_TRANSIT
        "the receiver has requested a delayed delivery." -> ShippingStatus.IN_TRANSIT
        "will-call pickup must be made within 5 business days." -> ShippingStatus.IN_TRANSIT
        "returning to sender" -> ShippingStatus.RETURNED_TO_SENDER
        "notice left -> no secure location available" -> ShippingStatus.ATTEMPT_FAIL
        "severe weather has delayed the package. it will be delivered as soon as conditions permit." -> ShippingStatus.IN_TRANSIT
        "we were unable to deliver the package on our final attempt. we are returning this package to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "the delivery date has been rescheduled as the sender requested." -> ShippingStatus.IN_TRANSIT
        "an adult signature is required to complete this delivery. ups will make a second attempt." -> ShippingStatus.ATTEMPT_FAIL
        "your package has been delayed due to a government regulatory agency hold." -> ShippingStatus.IN_TRANSIT
        "hold for pickup confirmed" -> ShippingStatus.INFO_RECEIVED
        "returned to sender" -> ShippingStatus.RETURNED_TO_SENDER
        "this package is being held for a future delivery date." -> ShippingStatus.IN_TRANSIT
        "delivery refused" -> ShippingStatus.EXCEPTION
        "there is a delivery change in progress to deliver the package to the original receiver's address." -> ShippingStatus.IN_TRANSIT
        "a delivery appointment has been scheduled with the consignee" -> ShippingStatus.IN_TRANSIT
        "ups delivery partner exception" -> ShippingStatus.EXCEPTION
        "post office returned to sender" -> ShippingStatus.RETURNED_TO_SENDER
        "released by clearing agency. now in-transit for delivery" -> ShippingStatus.IN_TRANSIT
        "delivery address change requested" -> ShippingStatus.IN_TRANSIT
        "your package may be delayed due to a required document inspection by the clearing agency." -> ShippingStatus.IN_TRANSIT
        "your package will be delivered to an alternate address." -> ShippingStatus.IN_TRANSIT
        "the delivery address has been updated and your package is on its way." -> ShippingStatus.IN_TRANSIT
        "shipment delivered to usps, package acceptance pending" -> ShippingStatus.IN_TRANSIT
        "delivery attempted" -> ShippingStatus.ATTEMPT_FAIL
        "delay -> severe weather, recovery in progress" -> ShippingStatus.IN_TRANSIT
        "incomplete address information may delay delivery. we are attempting to update this information." -> ShippingStatus.IN_TRANSIT
        "we've contacted the receiver because commodity description information validation is required by sender/importer before release." -> ShippingStatus.IN_TRANSIT
        "delivered to ups access point\u2122" -> ShippingStatus.IN_TRANSIT
        "dead mail -> disposed by post office" -> ShippingStatus.EXCEPTION
        "as requested by the sender, the delivery date has been rescheduled." -> ShippingStatus.IN_TRANSIT
        "the ups access point\u2122 location has prepared the package for return to ups or pickup by ups." -> ShippingStatus.INFO_RECEIVED
        "first attempt made" -> ShippingStatus.ATTEMPT_FAIL
        "a non-ups labor dispute has delayed delivery. we're working to deliver your package as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "package delivered by post office" -> ShippingStatus.DELIVERED
        "we missed you again. a final attempt will be made the next business day." -> ShippingStatus.ATTEMPT_FAIL
        "clearance information required" -> ShippingStatus.IN_TRANSIT
        "on its way to a local ups access point\u2122" -> ShippingStatus.IN_TRANSIT
        "ups initiated contact with receiver or importer for clearance information. once received, ups will submit for clearance." -> ShippingStatus.IN_TRANSIT
        "the receiver must pay the duties or taxes due on the package." -> ShippingStatus.IN_TRANSIT
        "the package was refused and will be returned to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "the shipment is in transit for final delivery. delivery is scheduled in approximately 1-2 days." -> ShippingStatus.IN_TRANSIT
        "the post office was unable to deliver your ups surepost\u00ae package. it is being sent to the postal recovery site." -> ShippingStatus.EXCEPTION
        "the receiver had no invoice information for this package and has refused the delivery." -> ShippingStatus.EXCEPTION
        "hold for instructions requested" -> ShippingStatus.IN_TRANSIT
        "shipment tendered to ups mail innovations" -> ShippingStatus.IN_TRANSIT
        "loaded on delivery vehicle" -> ShippingStatus.OUT_FOR_DELIVERY
        "your shipment was not processed by ups brokerage. this has caused a delay." -> ShippingStatus.IN_TRANSIT
        "we'll contact the sender or receiver about this delivery." -> ShippingStatus.IN_TRANSIT
        "ups initiated contact with the sender to obtain clearance information. once received, ups will submit for clearance." -> ShippingStatus.IN_TRANSIT
        "the sender requested this package be held for pickup at a ups facility." -> ShippingStatus.IN_TRANSIT
        "the package was discarded at the sender's request. please contact the sender for details." -> ShippingStatus.EXCEPTION
        "package cleared by  customs office" -> ShippingStatus.IN_TRANSIT
        "the information requested has been obtained and the hold has been resolved." -> ShippingStatus.IN_TRANSIT
        "we've corrected the street number, and the package is on it's way to the updated address." -> ShippingStatus.IN_TRANSIT
        "we've begun an investigation to locate the package." -> ShippingStatus.EXCEPTION
        "additional documents are required for duty relief." -> ShippingStatus.IN_TRANSIT
        "the package has been damaged and the sender will be notified. we are returning the merchandise to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "this delivery address is in a remote area where deliveries are not made daily." -> ShippingStatus.IN_TRANSIT
        "package not at ups access point\u2122 yet" -> ShippingStatus.IN_TRANSIT
        "processing at ups facility" -> ShippingStatus.IN_TRANSIT
        "a same-day will call was arranged for this package." -> ShippingStatus.IN_TRANSIT
        "the receiver has moved. we will deliver the package to the receiver's new address." -> ShippingStatus.IN_TRANSIT
        "the ups access point\u2122 selected as part of your delivery change request is unavailable at this time.  please select an alternate location for delivery." -> ShippingStatus.IN_TRANSIT
        "the driver was not able to receive payment. a final attempt will be made the next business day." -> ShippingStatus.ATTEMPT_FAIL
        "the package will be held until all packages associated with this shipment have arrived." -> ShippingStatus.IN_TRANSIT
        "delivery will be rescheduled." -> ShippingStatus.IN_TRANSIT
        "deliver to original address confirmed" -> ShippingStatus.IN_TRANSIT
        "the receiver is not listed in the building directory. we are attempting to update this information." -> ShippingStatus.IN_TRANSIT
        "we'll contact the sender/receiver because commodity description information validation is required by sender/importer before release." -> ShippingStatus.IN_TRANSIT
        "on its way to ups" -> ShippingStatus.IN_TRANSIT
        "sent to lost and found" -> ShippingStatus.EXCEPTION
        "package returned to sender by international carrier because the address is unknown. contact sender" -> ShippingStatus.RETURNED_TO_SENDER
        "as requested by the sender, the delivery change for this package was completed." -> ShippingStatus.IN_TRANSIT
        "import c.o.d. (icod) charges have been paid or billed." -> ShippingStatus.IN_TRANSIT
        "out for delivery" -> ShippingStatus.OUT_FOR_DELIVERY
        "a late ups trailer arrival has caused a delay. we're adjusting plans to deliver your package as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "we tried to deliver the package, but need an adult signature. a second attempt will be made the next business day." -> ShippingStatus.ATTEMPT_FAIL
        "upgrade completed; rescheduled delivery." -> ShippingStatus.IN_TRANSIT
        "package in local delivery system" -> ShippingStatus.IN_TRANSIT
        "shipment acceptance at post office" -> ShippingStatus.IN_TRANSIT
        "your package is delayed at export and is awaiting release from customs." -> ShippingStatus.IN_TRANSIT
        "the package is being returned to the sender because the receiver refused delivery." -> ShippingStatus.RETURNED_TO_SENDER
        "the billing option selected is not valid for this package." -> ShippingStatus.EXCEPTION
        "final delivery attempt made" -> ShippingStatus.ATTEMPT_FAIL
        "preparing for delivery" -> ShippingStatus.IN_TRANSIT
        "your package has been released by the government agency." -> ShippingStatus.IN_TRANSIT
        "a train derailment has delayed delivery. we're adjusting plans to deliver your package as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "the receiving business was closed at the time of the first delivery attempt. a second attempt will be made." -> ShippingStatus.ATTEMPT_FAIL
        "the address was changed as the receiver requested." -> ShippingStatus.IN_TRANSIT
        "the package was not ready for pickup at the time of the final attempt." -> ShippingStatus.IN_TRANSIT
        "departed usps facility" -> ShippingStatus.IN_TRANSIT
        "delivery" -> ShippingStatus.DELIVERED
        "delivery attempted -> funds needed" -> ShippingStatus.ATTEMPT_FAIL
        "exported and in transit to country of destination" -> ShippingStatus.IN_TRANSIT
        "severe weather conditions have delayed delivery." -> ShippingStatus.IN_TRANSIT
        "your package has been delayed by a clearing agency hold." -> ShippingStatus.IN_TRANSIT
        "the package was transferred to a postal provider for delivery." -> ShippingStatus.IN_TRANSIT
        "the receiver determined this product order is too expensive and refused the delivery." -> ShippingStatus.EXCEPTION
        "package received for processing" -> ShippingStatus.IN_TRANSIT
        "the delivery is rescheduled." -> ShippingStatus.IN_TRANSIT
        "export documentation is incomplete or missing. we are working to obtain this information from the sender." -> ShippingStatus.IN_TRANSIT
        "a damage has been reported and we will notify the sender." -> ShippingStatus.IN_TRANSIT
        "import c.o.d. (icod) charges are due for this package. online payment required at ups.com." -> ShippingStatus.IN_TRANSIT
        "damage to package contents was reported. we will notify the sender." -> ShippingStatus.EXCEPTION
        "we tried to pickup the package, but it was not ready for pickup. a second attempt will be made the next business day." -> ShippingStatus.IN_TRANSIT
        "in warehouse" -> ShippingStatus.IN_TRANSIT
        "final attempt made" -> ShippingStatus.ATTEMPT_FAIL
        "clearing agency is requiring an invoice comparison to the items being shipped." -> ShippingStatus.IN_TRANSIT
        "the package has been damaged and the sender will be notified. the damaged portion has been discarded and the undamaged portion will be delivered to the receiver." -> ShippingStatus.IN_TRANSIT
        "we've requested that the receiver contact us." -> ShippingStatus.IN_TRANSIT
        "we will contact the sender." -> ShippingStatus.IN_TRANSIT
        "delivery attempted -> no access to delivery location" -> ShippingStatus.ATTEMPT_FAIL
        "we are trying to get the security access our driver needs for this delivery." -> ShippingStatus.IN_TRANSIT
        "we do not currently serve the destination address for this package." -> ShippingStatus.ATTEMPT_FAIL
        "the clearing agency is closed. we will submit the package for clearance once their office reopens." -> ShippingStatus.IN_TRANSIT
        "shipment information received by ups mail innovations" -> ShippingStatus.INFO_RECEIVED
        "the package is being held for a future delivery date. we'll attempt to deliver on the date requested." -> ShippingStatus.IN_TRANSIT
        "the package is at the clearing agency awaiting final release." -> ShippingStatus.IN_TRANSIT
        "local post office exception" -> ShippingStatus.EXCEPTION
        "all merchandise missing, empty carton is being returned.  ups will notify the sender with details of the damage." -> ShippingStatus.EXCEPTION
        "an import license is missing and is required for clearance." -> ShippingStatus.IN_TRANSIT
        "the receiver will only accept delivery during certain hours. we're adjusting delivery plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "your package is in transit. we're updating plans to schedule your delivery." -> ShippingStatus.IN_TRANSIT
        "due to commodity or weight, your package is being held to verify value." -> ShippingStatus.IN_TRANSIT
        "order processed -> on its way to ups" -> ShippingStatus.INFO_RECEIVED
        "we are working to obtain information or documentation required for clearance by an agency other than customs." -> ShippingStatus.IN_TRANSIT
        "signature obtained" -> ShippingStatus.DELIVERED
        "etd from load port" -> ShippingStatus.IN_TRANSIT
        "shipment has arrived at a service center" -> ShippingStatus.IN_TRANSIT
        "package requires pickup from post office" -> ShippingStatus.IN_TRANSIT
        "your package is delayed due to a brexit related disruption. we are adjusting delivery plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "due to special operating conditions, delivery of your package may be delayed." -> ShippingStatus.IN_TRANSIT
        "the receiver is no longer in business." -> ShippingStatus.ATTEMPT_FAIL
        "delivery delay" -> ShippingStatus.IN_TRANSIT
        "a non-ups labor dispute has delayed delivery until the next business day." -> ShippingStatus.IN_TRANSIT
        "your package has been delayed due to a fish and wildlife agency hold." -> ShippingStatus.IN_TRANSIT
        "the receiver refused the delivery." -> ShippingStatus.EXCEPTION
        "the receiver arranged for same-day will call." -> ShippingStatus.IN_TRANSIT
        "your package is being held by the clearing agency for marking-regulations verification." -> ShippingStatus.IN_TRANSIT
        "the post office was unable to deliver the ups surepost\u00ae package as addressed and returned it to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "the address information was not obtained and the shipment will be returned to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "recent weather has caused delivery delays. recovery efforts are under way to deliver your package as soon as possible." -> ShippingStatus.IN_TRANSIT
        "the address was corrected." -> ShippingStatus.IN_TRANSIT
        "your package is being held to prepare bond paperwork for alternate site clearance by a non-ups broker." -> ShippingStatus.IN_TRANSIT
        "rescheduled delivery" -> ShippingStatus.IN_TRANSIT
        "a ups processing error has delayed delivery. we're adjusting plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "the information requested has been obtained and the hold has been resolved.  shipment is now in transit." -> ShippingStatus.IN_TRANSIT
        "a flight cancelation has delayed delivery. we're updating plans to deliver your package as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "investigation closed" -> ShippingStatus.EXCEPTION
        "shipper export declaration documentation required for export is missing. we're working to obtain this information." -> ShippingStatus.IN_TRANSIT
        "the importer has not assigned a broker. this may delay delivery." -> ShippingStatus.IN_TRANSIT
        "documents or data needed for export processing are missing or incomplete. we are working to obtain this information." -> ShippingStatus.IN_TRANSIT
        "the c.o.d. tag is either illegible or invalid." -> ShippingStatus.IN_TRANSIT
        "the package will be delivered to the ups access point\u2122 location requested by the receiver." -> ShippingStatus.IN_TRANSIT
        "delivery instructions received" -> ShippingStatus.IN_TRANSIT
        "rescheduled to next delivery day" -> ShippingStatus.IN_TRANSIT
        "on the way to ups" -> ShippingStatus.IN_TRANSIT
        "weather conditions have delayed delivery until the next business day." -> ShippingStatus.IN_TRANSIT
        "left message. ups freight is attempting to obtain appointment information" -> ShippingStatus.IN_TRANSIT
        "the receiver refused, the package appeared to be damaged. ups will notify the sender with the details." -> ShippingStatus.EXCEPTION
        "destination scan" -> ShippingStatus.IN_TRANSIT
        "the address is incomplete. this may delay delivery. we're attempting to update the address." -> ShippingStatus.IN_TRANSIT
        "planned pickup date" -> ShippingStatus.IN_TRANSIT
        "package picked up at ups access point\u2122" -> ShippingStatus.IN_TRANSIT
        "as requested by the sender, the package is being held for pickup at a ups location." -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "we've left a message for the receiver to contact us." -> ShippingStatus.IN_TRANSIT
        "we've attempted to contact the receiver regarding pickup arrangements." -> ShippingStatus.IN_TRANSIT
        "the post office attempted to deliver the ups surepost\u00ae package, but the receiver refused delivery." -> ShippingStatus.ATTEMPT_FAIL
        "we require a phone number for the delivery address." -> ShippingStatus.IN_TRANSIT
        "your package is delayed due to a network related disruption. we are adjusting delivery plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "the ups store\u00ae printed and applied the shipping label." -> ShippingStatus.INFO_RECEIVED
        "customer not in on 1st attempt. delivery will be made to a ups access point\u2122 next business day for customer pickup." -> ShippingStatus.ATTEMPT_FAIL
        "all merchandise missing, empty carton was discarded. ups will notify the sender with details of the damage." -> ShippingStatus.EXCEPTION
        "the package contains a restricted commodity. we'll process according to standard protocol." -> ShippingStatus.IN_TRANSIT
        "an emergency situation or severe weather condition has delayed delivery until the next business day." -> ShippingStatus.IN_TRANSIT
        "the sender requested that we return this package." -> ShippingStatus.IN_TRANSIT
        "import c.o.d. (icod) charges are due for this shipment." -> ShippingStatus.IN_TRANSIT
        "documents received from shipper" -> ShippingStatus.IN_TRANSIT
        "the number of packages does not match the invoice, waybill, or label. we're working to resolve this discrepancy." -> ShippingStatus.IN_TRANSIT
        "ups will deliver your ups surepost\u00ae package instead of the post office." -> ShippingStatus.IN_TRANSIT
        "weather conditions along the route of your package have delayed delivery. we are adjusting delivery plans as quickly as possible. please check back on the next business day for updates." -> ShippingStatus.IN_TRANSIT
        "the delivery change was completed." -> ShippingStatus.IN_TRANSIT
        "due to operating conditions, your package may be delayed." -> ShippingStatus.IN_TRANSIT
        "as requested, the package is moving in-bond to an alternate location for regulatory clearance." -> ShippingStatus.IN_TRANSIT
        "return service shipping label was left with the shipment's receiver." -> ShippingStatus.EXCEPTION
        "the receiver will pick up the package at a ups facility." -> ShippingStatus.IN_TRANSIT
        "on the way" -> ShippingStatus.IN_TRANSIT
        "delivery has been rescheduled to the next business day due to holiday closures." -> ShippingStatus.IN_TRANSIT
        "hold for courier requested" -> ShippingStatus.ATTEMPT_FAIL
        "the receiver will pick up the package within 5 business days at a ups location." -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "modification of the receiver's address" -> ShippingStatus.IN_TRANSIT
        "documentation required for export clearance is missing, incorrect or incomplete. we are working to obtain information." -> ShippingStatus.IN_TRANSIT
        "delay -> action required" -> ShippingStatus.EXCEPTION
        "we sent the package to ups lost and found." -> ShippingStatus.EXCEPTION
        "an emergency situation or severe weather condition has delayed delivery beyond the delivery commitment time." -> ShippingStatus.IN_TRANSIT
        "we've contacted the receiver." -> ShippingStatus.IN_TRANSIT
        "local post office delay" -> ShippingStatus.IN_TRANSIT
        "a mechanical failure has delayed delivery.we're working to resolve the problem and deliver your pkg as soon as possible." -> ShippingStatus.IN_TRANSIT
        "shipment canceled" -> ShippingStatus.EXCEPTION
        "the shipment is delayed" -> ShippingStatus.IN_TRANSIT
        "a rerouted flight has delayed delivery.  we're adjusting plans to deliver your package as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "significant weather events across the globe are impacting the ups network. although your location may not be impacted by adverse weather, the movement of packages in the network may be impacted by weather conditions in other areas." -> ShippingStatus.IN_TRANSIT
        "the package was damaged in transit. we will notify the sender with details." -> ShippingStatus.EXCEPTION
        "the street name is incorrect. this may delay delivery. we're attempting to update the address." -> ShippingStatus.IN_TRANSIT
        "the package will be returned to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "delay -> emergency situation or severe weather" -> ShippingStatus.IN_TRANSIT
        "second attempt made" -> ShippingStatus.ATTEMPT_FAIL
        "arrived at facility" -> ShippingStatus.IN_TRANSIT
        "the post office attempted delivery of your ups surepost\u00ae package, but the receiving business was closed." -> ShippingStatus.ATTEMPT_FAIL
        "void pickup" -> ShippingStatus.EXCEPTION
        "premier recovery in progress" -> ShippingStatus.IN_TRANSIT
        "the package upgrade has been processed." -> ShippingStatus.IN_TRANSIT
        "import scan" -> ShippingStatus.IN_TRANSIT
        "this delivery was made after the ups service commitment time of 10 ->30 a.m." -> ShippingStatus.DELIVERED
        "departure scan -> enroute to customer" -> ShippingStatus.IN_TRANSIT
        "the package will be delivered to the ups access point\u2122 location on the next business day." -> ShippingStatus.ATTEMPT_FAIL
        "delivery has been rescheduled due to holiday closures." -> ShippingStatus.IN_TRANSIT
        "we've corrected the apartment number, and the package is on its way to the updated address." -> ShippingStatus.IN_TRANSIT
        "available for pickup" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "investigation opened" -> ShippingStatus.EXCEPTION
        "the original ups access point\u2122 is not available for delivery. we'll contact receiver for an alternate delivery location." -> ShippingStatus.ATTEMPT_FAIL
        "package returned to sender by post office due to incorrect address" -> ShippingStatus.RETURNED_TO_SENDER
        "voided information received" -> ShippingStatus.EXCEPTION
        "hold for pickup today confirmed" -> ShippingStatus.INFO_RECEIVED
        "customs clearance in progress" -> ShippingStatus.IN_TRANSIT
        "your package cannot be delivered to a rural route address. we're attempting to update the address." -> ShippingStatus.ATTEMPT_FAIL
        "reroute to an alternate ups access point\u2122 location for delivery and customer pickup" -> ShippingStatus.IN_TRANSIT
        "a required regulatory inspection has delayed delivery. we're working to deliver your package as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "arrangements for appointment attempted" -> ShippingStatus.ATTEMPT_FAIL
        "additional information is required. your package is pending release from a government agency other than customs." -> ShippingStatus.IN_TRANSIT
        "the receiver does not want the product and refused the delivery." -> ShippingStatus.EXCEPTION
        "ups delayed the package during the aviation security screening." -> ShippingStatus.IN_TRANSIT
        "the receiver requested the package be rerouted to an alternate location for customer pickup." -> ShippingStatus.IN_TRANSIT
        "clearance information needed" -> ShippingStatus.IN_TRANSIT
        "return requested" -> ShippingStatus.IN_TRANSIT
        "in transit to ups delivery partner" -> ShippingStatus.IN_TRANSIT
        "delivery may be delayed due to an incomplete address. we are working to update the address." -> ShippingStatus.IN_TRANSIT
        "this package contains alcohol and we are unable to deliver or return it to the sender. we'll contact the sender." -> ShippingStatus.EXCEPTION
        "the package has been released from a government agency and is now in transit." -> ShippingStatus.IN_TRANSIT
        "business not open. post office attempted delivery. notice left at location. re-delivery attempt next business day." -> ShippingStatus.ATTEMPT_FAIL
        "delay -> severe weather" -> ShippingStatus.IN_TRANSIT
        "confirmed arrival" -> ShippingStatus.IN_TRANSIT
        "delivery appointment scheduled" -> ShippingStatus.IN_TRANSIT
        "your package has been removed from a climate controlled environment." -> ShippingStatus.IN_TRANSIT
        "exception -> action required" -> ShippingStatus.EXCEPTION
        "a late ups trailer arrival has delayed delivery. we're adjusting plans to deliver your package as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "inspection requested by customs or ups" -> ShippingStatus.IN_TRANSIT
        "we were unable to load the package on the plane as scheduled." -> ShippingStatus.IN_TRANSIT
        "in transit -> on time" -> ShippingStatus.IN_TRANSIT
        "transferred to local post office for delivery" -> ShippingStatus.OUT_FOR_DELIVERY
        "your package is at the ups distribution facility and is scheduled for delivery on the next business day." -> ShippingStatus.IN_TRANSIT
        "package arrived at international carrier" -> ShippingStatus.IN_TRANSIT
        "customer has made arrangements to meet the driver to pick up on area." -> ShippingStatus.IN_TRANSIT
        "returning to sender -> in transit" -> ShippingStatus.RETURNED_TO_SENDER
        "origin scan" -> ShippingStatus.IN_TRANSIT
        "delivery will be rescheduled because commodity description information validation is required by sender/importer before release." -> ShippingStatus.IN_TRANSIT
        "ups surepost\u00ae package was upgraded to ups ground; ups will deliver package to ups access point\u2122 location." -> ShippingStatus.IN_TRANSIT
        "the receiver states the product was not ordered and has refused the delivery." -> ShippingStatus.EXCEPTION
        "package transferred to destination ups mail innovations facility" -> ShippingStatus.IN_TRANSIT
        "your package is on the way" -> ShippingStatus.IN_TRANSIT
        "merchandise left with sender. ups will notify the sender with details of the damage." -> ShippingStatus.RETURNED_TO_SENDER
        "the delivery date has been rescheduled as the receiver requested." -> ShippingStatus.IN_TRANSIT
        "order processed -> ready for ups" -> ShippingStatus.INFO_RECEIVED
        "the package is delayed due to a brexit related disruption. we are adjusting delivery plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "the maximum days to hold the package at the ups access point\u2122 location expired. the package will be returned." -> ShippingStatus.RETURNED_TO_SENDER
        "your package may be delayed. we are adjusting delivery plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "package is awaiting customer pick up from ups access point\u2122" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "package is in transit to a ups facility" -> ShippingStatus.IN_TRANSIT
        "the post office was unable to deliver your ups surepost\u00ae package. it is being sent to the postal disposal site." -> ShippingStatus.EXCEPTION
        "package picked-up by agent or addressee" -> ShippingStatus.DELIVERED
        "package processed" -> ShippingStatus.IN_TRANSIT
        "package abandoned" -> ShippingStatus.EXCEPTION
        "your package was processed at our facility." -> ShippingStatus.IN_TRANSIT
        "processed through a transit hub" -> ShippingStatus.IN_TRANSIT
        "customs requiring information, contact ups" -> ShippingStatus.IN_TRANSIT
        "a transportation accident has delayed delivery." -> ShippingStatus.IN_TRANSIT
        "package delivery was missed due to an incorrect address" -> ShippingStatus.ATTEMPT_FAIL
        "a late ups trailer arrival has delayed delivery by one business day." -> ShippingStatus.IN_TRANSIT
        "we're working to resolve technical issues temporarily preventing us from transmitting information to the clearing agency" -> ShippingStatus.IN_TRANSIT
        "all merchandise discarded. ups will attempt to notify the sender with details of the damage" -> ShippingStatus.EXCEPTION
        "importer's ein/vat/eori/personal id or deferment # is required for clearance. we're working to obtain this information." -> ShippingStatus.IN_TRANSIT
        "redelivery scheduled" -> ShippingStatus.IN_TRANSIT
        "package received for sort by destination ups mail innovations facility" -> ShippingStatus.IN_TRANSIT
        "the receiver is on vacation." -> ShippingStatus.ATTEMPT_FAIL
        "ups freight will attempt delivery on next business day" -> ShippingStatus.IN_TRANSIT
        "shipment is being held to obtain complete shipper or receiver address information." -> ShippingStatus.IN_TRANSIT
        "departed ups facility" -> ShippingStatus.IN_TRANSIT
        "the original ups access point\u2122 location is not available. delivery to an alternate ups access point\u2122 location pending." -> ShippingStatus.IN_TRANSIT
        "returned to sender by post office" -> ShippingStatus.RETURNED_TO_SENDER
        "saturday guaranteed service is not available in the destination zip code." -> ShippingStatus.IN_TRANSIT
        "the package is delayed due to a network related disruption. we are adjusting delivery plans as quickly as possible." -> ShippingStatus.IN_TRANSIT
        "original documents required (immigration documents, visa, etc.)." -> ShippingStatus.IN_TRANSIT
        "the package was returned to the sender due to missing address information." -> ShippingStatus.RETURNED_TO_SENDER
        "incorrect address" -> ShippingStatus.EXCEPTION
        "out for delivery or out for redelivery" -> ShippingStatus.OUT_FOR_DELIVERY
        "we've misrouted the package. this may cause a delay." -> ShippingStatus.IN_TRANSIT
        "package being held by international carrier because payment of charges are necessary" -> ShippingStatus.IN_TRANSIT
        "accepted at usps destination sort facility" -> ShippingStatus.IN_TRANSIT
        "we are awaiting return to sender authorization for the package." -> ShippingStatus.IN_TRANSIT
        "we've incorrectly sorted this package which may cause a delay." -> ShippingStatus.IN_TRANSIT
        "package was incorrectly sorted to the wrong destination" -> ShippingStatus.IN_TRANSIT
        "the receiver has been requested to provide warehouse entry details necessary for clearance." -> ShippingStatus.IN_TRANSIT
        "service disruption occurred." -> ShippingStatus.IN_TRANSIT
        "your delivery has been rescheduled for the next business day." -> ShippingStatus.IN_TRANSIT
        "the receiver arranged to pick up this package at a ups facility." -> ShippingStatus.IN_TRANSIT
        "the package has been damaged and the sender will be notified. the undamaged portion has been returned to the sender." -> ShippingStatus.RETURNED_TO_SENDER
        "ready for customer pickup" -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "arrival scan" -> ShippingStatus.IN_TRANSIT
        "your package is awaiting release from the clearing agency for formal entry at the import location." -> ShippingStatus.IN_TRANSIT
        "authorize shipment release requested" -> ShippingStatus.IN_TRANSIT
        "the company or receiver name is incorrect. this will delay delivery. we're attempting to update this information." -> ShippingStatus.IN_TRANSIT
        "package arrived at foreign customs office" -> ShippingStatus.IN_TRANSIT
        "documents or info requested from the customer were received and are being processed for clearance." -> ShippingStatus.IN_TRANSIT
        "shipment has been picked up" -> ShippingStatus.IN_TRANSIT
        "a natural disaster has delayed delivery. we are ready to deliver as soon as conditions allow." -> ShippingStatus.IN_TRANSIT
        "the driver was unable to collect funds on the first delivery attempt. a second attempt will be made." -> ShippingStatus.ATTEMPT_FAIL
        "your package will be held at a warehouse until it is released by the clearance agency." -> ShippingStatus.IN_TRANSIT
        "package undeliverable by post office, sent to postal recovery site. contact sender." -> ShippingStatus.EXCEPTION
        "shipper created a label, ups has not received the package yet." -> ShippingStatus.INFO_RECEIVED
        "delivery will be rescheduled for saturday." -> ShippingStatus.IN_TRANSIT
        "as requested, the package was transferred to a free trade zone or a non-ups broker." -> ShippingStatus.IN_TRANSIT
        "the package did not arrive at the destination." -> ShippingStatus.EXCEPTION
        "your package has been delayed due to an agricultural hold." -> ShippingStatus.IN_TRANSIT
        "delivered to ups access point\u2122 location and awaiting customer pickup." -> ShippingStatus.AVAILABLE_FOR_PICKUP
        "ups will be in your area and will deliver your package a day early." -> ShippingStatus.IN_TRANSIT
        "forwarded" -> ShippingStatus.IN_TRANSIT
        "your package is awaiting release from the clearing agency." -> ShippingStatus.IN_TRANSIT
        "your shipment is scheduled to arrive today after the delivery commitment time." -> ShippingStatus.IN_TRANSIT
        "we are awaiting payment authorization from the receiver." -> ShippingStatus.IN_TRANSIT
        "export scan" -> ShippingStatus.IN_TRANSIT
        else -> ShippingStatus.UNKNOWN
    }
}
