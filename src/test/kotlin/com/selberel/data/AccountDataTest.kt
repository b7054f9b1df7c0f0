package com.selberel.data

import android.app.Application
import android.os.Looper
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.repository.PaymentRepository
import com.selberel.data.repository.PhotoRepository
import com.selberel.data.repository.QuestionnaireSmileCheckInRepository
import com.selberel.data.repository.TrackPhotosPagingResource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AccountDataTest {
    private lateinit var app: Application
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        koin = startDataKoin(app).koin
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun paymentAndItsHistoryAreStored() = runBlocking {
        val repository = koin.get<PaymentRepository>()
        TestBackend.reply("""{"id":"HFD-77","productCategory":"Aligners","amountPaid":"","paidAmount":"120.00",
            "paymentMethod":{"methodType":"Card","secureIdentifier":"**** 4242"},"totalInstallments":12,
            "currentInstallment":3,"isError":false,"statusCode":200,"updateVersion":0}""")
        repository.getPayment()
        assertEquals("/api/profile/payments/", TestBackend.taken().path)
        val payment = repository.paymentRepositoryData.first()!!
        assertEquals("HFD-77", payment.hfd_id)
        // An empty amountPaid falls back to paidAmount.
        assertEquals("120.00", payment.amountPaid)
        assertEquals("**** 4242", payment.paymentMethodSecureIdentifier)

        TestBackend.reply("""{"chargeList":[{"dateCharge":"2026-10-01","label":"Monthly","amount":"85.00"},
            {"dateCharge":"2026-11-01","label":"Monthly","amount":"85.00"}],"isError":false,"statusCode":200,"updateVersion":0}""")
        repository.getPaymentHistory()
        assertEquals("/api/profile/payments/history", TestBackend.taken().path)
        assertEquals(listOf("2026-10-01", "2026-11-01"), repository.paymentHistoryRepositoryData.first()!!.map { it.dateCharge })
    }

    private fun photoPage(index: Int, totalPages: Int, vararg hashes: String) = """{"index":$index,"totalPages":$totalPages,
        "totalRecords":3,"photoList":[${hashes.joinToString { """{"url":"https://photos.example/$it.jpg","date":"2026-10-0${index}T10:00:00Z","photoReceiptHash":"$it"}""" }}],
        "isError":false,"statusCode":200,"updateVersion":0}"""

    @Test
    fun progressPhotosArePagedAndUploaded() = runBlocking {
        val source = TrackPhotosPagingResource(koin.get<RemoteDataSource>())
        TestBackend.reply(photoPage(1, 2, "a1", "a2"))
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals("/api/photos/progress?pageSize=2&pageNumber=1", TestBackend.taken().path)
        assertEquals(listOf("a1", "a2"), first.data.map { it.photoReceiptHash })
        assertEquals(2, first.nextKey)
        TestBackend.reply(photoPage(2, 2, "b1"))
        val last = source.load(PagingSource.LoadParams.Append(2, 2, false)) as PagingSource.LoadResult.Page
        assertEquals("/api/photos/progress?pageSize=2&pageNumber=2", TestBackend.taken().path)
        assertNull(last.nextKey)
        TestBackend.reply("{}", code = 503)
        assertTrue(source.load(PagingSource.LoadParams.Append(3, 2, false)) is PagingSource.LoadResult.Error)
        TestBackend.taken()

        val photo = File(app.cacheDir, "smile.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        TestBackend.reply("""{"photoReceiptHash":"c1","statusCode":200}""")
        koin.get<PhotoRepository>().postProgressPhoto("2026-10-05", photo.path)
        val upload = TestBackend.taken()
        assertEquals("POST /api/photos/progress", "${upload.method} ${upload.path}")
        val body = upload.body.readUtf8()
        assertTrue(body.contains("name=\"createdDate\"") && body.contains("2026-10-05"))
        assertTrue(body.contains("name=\"photo\"; filename=\"smile.jpg\""))
    }

    @Test
    fun smileCheckInQuestionnaireLoadsAndAnswersUpload() = runBlocking {
        val repository = koin.get<QuestionnaireSmileCheckInRepository>()
        TestBackend.reply("""{"questions":[{"id":1,"key":"fit","text":"Do your aligners fit?",
            "answers":[{"text":"Yes","nextQuestionId":2},{"text":"No","nextQuestionId":3}]}],
            "wearingAlignerId":3,"alignerType":"Standard","isError":false,"statusCode":200,"updateVersion":0}""")
        repository.getQuestionnaireSmileCheckIn()
        assertEquals("/api/smile-check-in/questionnaire", TestBackend.taken().path)
        shadowOf(Looper.getMainLooper()).idle()
        val question = repository.getQuestionnaireLiveData().value!!.questions.single()
        assertEquals(listOf(2, 3), question.answers.map { it.nextQuestionId })

        repository.uploadAnswers()
        shadowOf(Looper.getMainLooper()).idle()
        val status = repository.networkStatusLiveData.value as Result.Success
        assertEquals(ServiceCalledEnum.POST_UPLOAD_ANSWERS, status.serviceCalledEnum)
    }
}
