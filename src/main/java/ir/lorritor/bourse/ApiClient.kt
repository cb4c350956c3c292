package ir.lorritor.bourse

// MainActivity calls the bourse Retrofit factory under this name.
typealias ApiClient = RetrofitClient
