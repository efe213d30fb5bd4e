package com.soltezo.app.orders

/** One merchant and one in-transit order as the backend answers them (the map and order tests' data). */
const val MERCHANT = """{"id":"m-1","name":"Acme Shoes","isRouteMerchant":true}"""
const val ORDER = """{"id":"o-1","orderNumber":"A100","orderDate":"2026-12-10T10:00:00Z","merchantId":"m-1",
    "items":[{"id":"i-1","currency":"USD","name":"Trail Runner","shipmentId":"s-1"}],"permissions":[],
    "shipments":[{"id":"s-1","trackingNumber":"1Z999","status":"IN_TRANSIT","shipmentFeed":[{"location":"New York",
    "date":"2026-12-11T10:00:00Z","lat":40.7,"lon":-74.0,"title":"In transit","message":"On its way","type":"Default"}]}]}"""
